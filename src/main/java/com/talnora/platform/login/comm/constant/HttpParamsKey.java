package com.talnora.platform.login.comm.constant;

public class HttpParamsKey {

	public static final String partner = "partner",

	/**
	 * 游戏编码
	 */
	gameCode = "gameCode",

	/**
	 * 未加密的参数
	 */
	params = "params",

	/**
	 * 签名
	 */
	signature = "signature",

	/**
	 * 时间戳
	 */
	timestamp = "timestamp",

	/**
	 * 好友邀请码
	 */
	referrer = "referrer",

	advertiser = "advertiser",
	
	/**
	 * 用户名
	 */
	loginName = "loginName",
	
	/**
	 * 语言
	 */
	language = "language",
	
	/**
	 * 用户密码
	 */
	loginPwd = "loginPwd",
	
	/**
	 * 系统版本
	 */
	systemVersion = "systemVersion",
	
	/**
	 * 设备类型
	 */
	deviceType = "deviceType",

	/*
	 * IP
	 */
	ip = "ip",
	/*
	 * IMEI
	 */
	imei = "imei",
	/*
	 * Android ID
	 */
	androidid = "androidid",
	
	/*
	 * 新密码
	 */
	newPwd = "newPwd",
	
	/*
	 * 平台
	 */
	appPlatform = "appPlatform",
	
	/*
	 * mac
	 */
	mac = "mac",
	
	/**
	 * 第三方登陆
	 */
	thirdPlate = "thirdPlate",
	
	/**
	 * 登陆用户id
	 */
	loginid = "loginid",
	
	/**
	 * appKey
	 */
	appKey = "appKey",
	
	/**
	 * 邮箱
	 */
	email = "email",
	
	platForm = "platForm";

}
