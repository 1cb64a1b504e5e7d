/*
 * Maps a region code string (REG_TH, REG_VN, REG_ZD, REG_JP, REG_EN or REG_SEA) to per-region
 * configuration strings, each read by resource name through EfunResourceUtil.findStringByName, and
 * also builds a region-prefixed user name. Each getter compares the area with the six codes in
 * turn, stores the matching result in its own static field and returns that field. No two methods
 * write the same field, so the getters can be called in any order. An unknown code raises no
 * error: the getter returns whatever its field still holds from an earlier call, or null if none
 * has matched yet.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunPlayAreasChoiceUtils {

	/**
	 * Fields live for the whole process and keep the last value each getter resolved. That
	 * retained value is what a getter returns when the area matches none of its branches.
	 */
	private static String baseUrl;
	private static String preferredUrl;
	private static String sparedUrl;
	private static String userNameValue;
	private static String platform;
	private static String floatingButtonUrl;
	private static String webViewUrl;
	private static String appkey;
	private static String platformCode;
	private static String language;
	private static String fbBaseUrl;
	private static String rechargeUrl;
	

	/**
	 * Returns a new three-element array each call, so callers may keep it. Index 0 is the base
	 * URL, 1 the preferred login URL and 2 the spare login URL, read from resources named with a
	 * region suffix.
	 */
	public static String[] getBaseOrLoginUrl(Context context,String area){
		// The area must not be null, because area.equals would throw NullPointerException. The
		// checks are separate ifs rather than else-ifs, but the six codes are distinct, so at most
		// one branch runs.
		if(area.equals("REG_TH")){
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_th");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_th_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_th_spareUrl");
		}
		if(area.equals("REG_VN")){
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_vn");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_vn_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_vn_spareUrl");
		}
		// REG_ZD reads the resources with the "eu" suffix, not a "zd" suffix. The same mapping
		// holds in every getter below.
		if(area.equals("REG_ZD")){
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_eu");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_eu_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_eu_spareUrl");
		}
		if(area.equals("REG_JP")){
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_jp");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_jp_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_jp_spareUrl");
		}
		if(area.equals("REG_EN")){
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_en");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_en_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_en_spareUrl");
		}
		if(area.equals("REG_SEA")){
			baseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_base_sea");
			preferredUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_sea_preferredUrl");
			sparedUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_login_sea_spareUrl");
		}
		// For an unrecognised area, all three slots carry over from the previous call, or are null
		// if no call has matched. Example: after a REG_VN call, a call with "REG_XX" returns the
		// VN URLs.
		return new String[]{baseUrl,preferredUrl,sparedUrl};
		
	}

	/**
	 * Works like getBaseOrLoginUrl but with different resource names. It returns the app key,
	 * platform code and language at indices 0, 1 and 2.
	 */
	public static String[] getPlatformCodeOrLanguage(Context context,String area) {
		
		if(area.equals("REG_TH")){
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_th_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_th_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_th_language");
		}
		if(area.equals("REG_VN")){
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_vn_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_vn_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_vn_language");
		}
		if(area.equals("REG_ZD")){
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_eu_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_eu_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_eu_language");
		}
		if(area.equals("REG_JP")){
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_jp_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_jp_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_jp_language");
		}
		if(area.equals("REG_EN")){
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_en_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_en_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_en_language");
		}
		if(area.equals("REG_SEA")){
			appkey = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_sea_appkey");
			platformCode = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_sea_platformCode");
			language = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_sea_language");
		}
		
		// The array is built from the static fields, so an unmatched area yields the values from
		// the last matching call.
		return new String[]{appkey,platformCode,language};
	}
	
	
	/**
	 * Builds the account name from the region prefix and the account, without reading context.
	 * Example: area "REG_TH" with account "123" gives "YHTH123".
	 */
	public static String getUserName(Context context,String account,String area){
		if(area.equals("REG_TH")){
			userNameValue = "YHTH"+account;
		}
		if(area.equals("REG_VN")){
			userNameValue = "YHVN"+account;
		}
		if(area.equals("REG_ZD")){
			// REG_ZD uses the "YHEN" prefix, while REG_EN itself adds no prefix.
			userNameValue = "YHEN"+account;
		}
		if(area.equals("REG_JP")){
			userNameValue = "YHJP"+account;
		}
		if(area.equals("REG_EN")){
			// REG_EN and REG_SEA return the account unchanged. The string concatenation turns a
			// null account into the text "null".
			userNameValue = ""+account;
		}
		if(area.equals("REG_SEA")){
			userNameValue = ""+account;
		}
		
		// An unknown area returns the name built by the previous call rather than one derived from
		// this account. That may mix up accounts if callers pass unrecognised codes.
		return userNameValue;
		
	}
	
	/**
	 * Returns the single per-region "params_platform" resource string, following the same matching
	 * and fallback rules as the other getters.
	 */
	public static String getPlatform(Context context,String area){
		if(area.equals("REG_TH")){
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_th");
		}
		if(area.equals("REG_VN")){
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_vn");
		}
		if(area.equals("REG_ZD")){
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_eu");
		}
		if(area.equals("REG_JP")){
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_jp");
		}
		if(area.equals("REG_EN")){
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_en");
		}
		if(area.equals("REG_SEA")){
			platform = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_params_platform_sea");
		}
		// Holds the last matched region's value when the area is unknown.
		return platform;
	}
	
	/**
	 * Resolves the per-region web view URL from resources named "webViewUrl" plus the region
	 * suffix.
	 */
	public static String getWebViewUrl(Context context,String area){
		if(area.equals("REG_TH")){
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_th");
		}
		if(area.equals("REG_VN")){
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_vn");
		}
		if(area.equals("REG_ZD")){
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_eu");
		}
		if(area.equals("REG_JP")){
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_jp");
		}
		if(area.equals("REG_EN")){
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_en");
		}
		if(area.equals("REG_SEA")){
			webViewUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_webViewUrl_sea");
		}
		// The value is stale or null when no branch matched.
		return webViewUrl;
	}
	
	/**
	 * Resolves the per-region URL stored in floatingButtonUrl. The resource names use "buttonUrl"
	 * plus the region suffix.
	 */
	public static String getButtonUrl(Context context,String area){
		if(area.equals("REG_TH")){
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_th");
		}
		if(area.equals("REG_VN")){
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_vn");
		}
		if(area.equals("REG_ZD")){
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_eu");
		}
		if(area.equals("REG_JP")){
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_jp");
		}
		if(area.equals("REG_EN")){
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_en");
		}
		if(area.equals("REG_SEA")){
			floatingButtonUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_buttonUrl_sea");
		}
		// Follows the same fallback: a previous value or null for an unrecognised area.
		return floatingButtonUrl;
	}
	
	/**
	 * Resolves the per-region recharge URL. The resource names follow "url_recharge" plus the
	 * region suffix, with REG_ZD mapped to "eu".
	 */
	public static String getRechargeUrl(Context context,String area){
		if(area.equals("REG_TH")){
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_th");
		}
		if(area.equals("REG_VN")){
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_vn");
		}
		if(area.equals("REG_ZD")){
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_eu");
		}
		if(area.equals("REG_JP")){
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_jp");
		}
		if(area.equals("REG_EN")){
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_en");
		}
		if(area.equals("REG_SEA")){
			rechargeUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_recharge_sea");
		}
		// The static field is returned directly, so the result for an unknown area depends on
		// earlier calls.
		return rechargeUrl;
	}
	
	/**
	 * Resolves the per-region base URL from resources named "url_fb_base" plus the region suffix.
	 * The area must be non-null, as in every other getter.
	 */
	public static String getFbBaseUrl(Context context, String area) {
		if (area.equals("REG_TH")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_fb_base_th");
		}
		if (area.equals("REG_VN")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_fb_base_vn");
		}
		if (area.equals("REG_ZD")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_fb_base_eu");
		}
		if (area.equals("REG_JP")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_fb_base_jp");
		}
		if (area.equals("REG_EN")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_fb_base_en");
		}
		if (area.equals("REG_SEA")) {
			fbBaseUrl = EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_url_fb_base_sea");
		}
		// As in the other getters, a code outside the six returns the previously stored value, or
		// null.
		return fbBaseUrl;
	}
	
}
