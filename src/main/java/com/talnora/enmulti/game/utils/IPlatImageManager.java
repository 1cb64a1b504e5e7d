/*
 * A shared image loader. displayImage can show a placeholder, serves a cached bitmap by URL, or
 * otherwise downloads and decodes the image on a background AsyncTask and sets it on the view on
 * the main thread. bitmap2Base64 turns a bitmap into Base64 PNG text without line breaks.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.ImageView;

import com.talnora.core.tools.EfunLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** 网络图片：后台下载，主线程显示，可缓存在内存 */
public class IPlatImageManager {
	private static IPlatImageManager instance;
	/**
	 * Keyed by URL; filled only by loads with useCache true, and only in onPostExecute on the main
	 * thread.
	 */
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static synchronized IPlatImageManager from(Context context) {
		if (instance == null) {
			instance = new IPlatImageManager();
		}
		return instance;
	}

	/** defaultResId > 0 时先显示默认图 */
	public void displayImage(final ImageView view, final String url, int defaultResId, final boolean useCache) {
		if (defaultResId > 0) {
			view.setImageResource(defaultResId);
		}
		if (useCache && cache.containsKey(url)) {
			view.setImageBitmap(cache.get(url));
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (Exception e) {
					EfunLogUtil.logI("efun", "image " + url + " failed: " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					if (useCache) {
						cache.put(url, bitmap);
					}
					view.setImageBitmap(bitmap);
				}
			}
		}.execute();
	}

	/** PNG 的 Base64（无换行） */
	public static String bitmap2Base64(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so a quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
