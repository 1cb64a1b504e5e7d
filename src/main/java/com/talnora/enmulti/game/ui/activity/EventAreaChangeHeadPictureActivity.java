/*
 * Opens the system content picker for an image and decodes the picked image. It returns a 160 by
 * 160 copy to the caller, or finishes with no result set when nothing usable comes back.
 */
package com.talnora.enmulti.game.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.InputStream;

import com.talnora.enmulti.game.contants.Constants.ActResult;

/**
 * 选择活动图片：从相册取图，缩小后以 2004 返回（Bitmap "data"）
 */
public class EventAreaChangeHeadPictureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The picker is launched only on first creation, so a recreated activity does not open a
		// second picker.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2000);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap photo = null;
		if (resultCode == RESULT_OK && data != null) {
			// A content URI is read as a stream; with no URI the picker's inline "data" Bitmap
			// extra is used instead.
			try (InputStream in = data.getData() != null ? getContentResolver().openInputStream(data.getData()) : null) {
				photo = in != null ? BitmapFactory.decodeStream(in) : (Bitmap) data.getParcelableExtra("data");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (photo != null) {
			// The image is scaled to 160 by 160 with filtering, whatever its aspect ratio.
			setResult(ActResult.PHOTO_REQUEST_CUT, new Intent().putExtra("data", Bitmap.createScaledBitmap(photo, 160, 160, true)));
		}
		// Finishing without setResult leaves the caller with the default cancelled result.
		finish();
	}
}
