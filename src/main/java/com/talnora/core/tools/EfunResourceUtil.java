/*
 * Resolves resources by name at runtime through getIdentifier, with one public method per resource
 * type, all sharing find. An unknown name yields id 0, which findStringByName turns into an empty
 * string instead of calling getString.
 */
package com.talnora.core.tools;

import android.content.Context;

/**
 * 按名字查找资源 id（getIdentifier），找不到为 0
 */
public class EfunResourceUtil {

	private static int find(Context context, String name, String type) {
		// Searches only the app's own package, given by context.getPackageName(). Lookup by name
		// is slower than using a compiled R id.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** 字符串内容，没有时为 "" */
	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		// Checking for id 0 avoids the Resources.NotFoundException that getString would throw.
		return id == 0 ? "" : context.getString(id);
	}

	public static int findStringIdByName(Context context, String name) {
		return find(context, name, "string");
	}

	public static int findLayoutIdByName(Context context, String name) {
		return find(context, name, "layout");
	}

	public static int findViewIdByName(Context context, String name) {
		return find(context, name, "id");
	}

	public static int findDrawableIdByName(Context context, String name) {
		return find(context, name, "drawable");
	}

	public static int findColorIdByName(Context context, String name) {
		return find(context, name, "color");
	}

	public static int findArrayIdByName(Context context, String name) {
		return find(context, name, "array");
	}

	public static int findAnimIdByName(Context context, String name) {
		return find(context, name, "anim");
	}

	public static int findStyleIdByName(Context context, String name) {
		return find(context, name, "style");
	}
}
