package com.talnora.googleplus;

/**
 * Google+ 应用活动类型
 */
public class MomentUtil {

	/** 请求可见的应用活动类型 */
	public static final String[] VISIBLE_ACTIVITIES = { "http://schemas.google.com/AddActivity",
			"http://schemas.google.com/BuyActivity" };
}
