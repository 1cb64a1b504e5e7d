/*
 * Builds the form fields sent to the login server from a ListenerParameters. Each public method
 * passes its own key and value pairs to build, which puts them first and then appends the pairs
 * common to every request. The last common pair is the current time in milliseconds. A null value
 * is sent as an empty string, so every key is always present.
 */
package com.talnora.platform.login.comm.efun;

import com.talnora.platform.login.comm.bean.ListenerParameters;
import com.talnora.platform.login.comm.constant.HttpParamsKey;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录服务器的表单参数（公共参数 + 各接口参数）
 */
public class EfunParamsBuilder {

	public static List<NameValuePair> buildLogin(ListenerParameters p) {
		return build(p, HttpParamsKey.loginName, p.getUserName(), HttpParamsKey.loginPwd, p.getPassword());
	}

	public static List<NameValuePair> buildRegister(ListenerParameters p) {
		return build(p, HttpParamsKey.loginName, p.getUserName(), HttpParamsKey.loginPwd, p.getPassword(),
				HttpParamsKey.email, p.getEmail());
	}

	public static List<NameValuePair> buildChagePwd(ListenerParameters p) {
		return build(p, HttpParamsKey.loginName, p.getUserName(), HttpParamsKey.loginPwd, p.getPassword(),
				HttpParamsKey.newPwd, p.getNewPassword());
	}

	public static List<NameValuePair> buildForgetPwd(ListenerParameters p) {
		return build(p, HttpParamsKey.loginName, p.getUserName(), HttpParamsKey.email, p.getEmail());
	}

	public static List<NameValuePair> buildBindEmail(ListenerParameters p) {
		return build(p, HttpParamsKey.loginName, p.getUserName(), HttpParamsKey.loginPwd, p.getPassword(),
				HttpParamsKey.email, p.getEmail());
	}

	/** 第三方账号与 efun 账号绑定 */
	public static List<NameValuePair> buildBind(ListenerParameters p) {
		// thirdPlateId is a literal key rather than an HttpParamsKey constant, here and in the two
		// methods below.
		return build(p, HttpParamsKey.loginName, p.getUserName(), HttpParamsKey.loginPwd, p.getPassword(),
				HttpParamsKey.thirdPlate, p.getThirdPlate(), "thirdPlateId", p.getThirdPlateId());
	}

	/** 第三方登录/注册 */
	public static List<NameValuePair> buildThirdPlat(ListenerParameters p) {
		return build(p, HttpParamsKey.thirdPlate, p.getThirdPlate(), "thirdPlateId", p.getThirdPlateId());
	}

	/** 第三方账号解绑 */
	public static List<NameValuePair> buildUnbind(ListenerParameters p) {
		return build(p, HttpParamsKey.loginid, p.getEfunUserId(), HttpParamsKey.thirdPlate, p.getThirdPlate(),
				"thirdPlateId", p.getThirdPlateId());
	}

	/**
	 * keyValues must alternate key and value and have an even length; with an odd count, pairs[i +
	 * 1] runs past the end and throws ArrayIndexOutOfBoundsException.
	 */
	private static List<NameValuePair> build(ListenerParameters p, String... keyValues) {
		// Fifteen common pairs. The timestamp is read on each call, so two forms built at
		// different moments differ in that field.
		String[] common = { HttpParamsKey.gameCode, p.getGameCode(), HttpParamsKey.appKey, p.getAppKey(),
				HttpParamsKey.appPlatform, p.getAppPlatform(), HttpParamsKey.language, p.getLanguage(),
				HttpParamsKey.partner, p.getPartner(), HttpParamsKey.advertiser, p.getAdvertisersName(),
				HttpParamsKey.platForm, p.getPlatForm(), HttpParamsKey.referrer, p.getReferrer(),
				HttpParamsKey.systemVersion, p.getSystemVersion(), HttpParamsKey.deviceType, p.getDeviceType(),
				HttpParamsKey.imei, p.getImei(), HttpParamsKey.mac, p.getMac(), HttpParamsKey.androidid, p.getAndroidId(),
				HttpParamsKey.ip, p.getIp(), HttpParamsKey.timestamp, String.valueOf(System.currentTimeMillis()) };
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Per-method pairs come first. For example, buildLogin yields loginName and loginPwd, then
		// the fifteen common pairs: 17 entries in all.
		for (String[] pairs : new String[][] { keyValues, common }) {
			for (int i = 0; i < pairs.length; i += 2) {
				list.add(new BasicNameValuePair(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]));
			}
		}
		return list;
	}
}
