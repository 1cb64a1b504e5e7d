/*
 * Starts EfunFBFunctionActivity for either a link share or a local photo share. The share fields
 * are packed as extras, and the action flag serves both as the action extra and as the request
 * code.
 */
package com.talnora.facebook.share.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 打开 EfunFBFunctionActivity 分享，结果（10000/20000）回到 activity 的 onActivityResult
 */
public class EfunFacebookCommonUtil {

	/** 动态分享 (request code 2) */
	public static void efunFacebookShare(Activity activity, String link, String picture, String name, String caption,
			String description) {
		Intent it = new Intent(activity, EfunFBFunctionActivity.class);
		it.putExtra(EfunFBFunctionActivity.EXTRA_ACTION, EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG);
		it.putExtra(EfunFBFunctionActivity.EXTRA_LINK, link);
		it.putExtra(EfunFBFunctionActivity.EXTRA_PICTURE, picture);
		it.putExtra(EfunFBFunctionActivity.EXTRA_NAME, name);
		it.putExtra(EfunFBFunctionActivity.EXTRA_CAPTION, caption);
		it.putExtra(EfunFBFunctionActivity.EXTRA_DESCRIPTION, description);
		// Reusing the flag as the request code lets the caller's onActivityResult tell which kind
		// of share finished.
		activity.startActivityForResult(it, EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG);
	}

	/** 本地图片分享 (request code 3) */
	public static void efunFacebookShareWithLocalPicture(Activity activity, String path, String msg) {
		Intent it = new Intent(activity, EfunFBFunctionActivity.class);
		it.putExtra(EfunFBFunctionActivity.EXTRA_ACTION, EfunFBFunctionActivity.EXTRA_SHARE_PHOTO_FLAG);
		it.putExtra(EfunFBFunctionActivity.EXTRA_SHAPE_PHOTOS_SOURCE, path);
		it.putExtra(EfunFBFunctionActivity.EXTRA_MESSAGE, msg);
		// Follows the same pattern as the link share, with only a photo path and a message passed.
		activity.startActivityForResult(it, EfunFBFunctionActivity.EXTRA_SHARE_PHOTO_FLAG);
	}
}
