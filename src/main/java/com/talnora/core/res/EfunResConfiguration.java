/*
 * Looks up the game code in the app's string resources and yields "" when no string of that name
 * exists.
 */
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunResConfiguration {

	/** 游戏编码：字符串 efunGameCode */
	public static String getGameCode(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunGameCode");
	}
}
