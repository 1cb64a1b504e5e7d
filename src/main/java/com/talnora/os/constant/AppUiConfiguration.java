/*
 * Reads channel settings from string resources by name, looked up at each call. Channel enable
 * counts as on only when its value is "true" in any letter case; any other value, null included,
 * gives false.
 */
package com.talnora.os.constant;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 渠道配置，取自字符串资源
 */
public class AppUiConfiguration {

	public static boolean getChannelEnable(Context context) {
		return "true".equalsIgnoreCase(EfunResourceUtil.findStringByName(context, "efunChannelEnable"));
	}

	public static String getChannelPayFrom(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
	}

	public static String getChannelAdvertiser(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunChannelAdvertiser");
	}

	public static String getChannelPartner(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunChannelPartner");
	}
}
