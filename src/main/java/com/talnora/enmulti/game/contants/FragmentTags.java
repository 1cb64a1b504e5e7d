/*
 * Holds string keys, each equal to its own constant name, so no two keys collide while the names
 * stay distinct.
 */
package com.talnora.enmulti.game.contants;

/**
 * Only static final constants; the class holds no state and defines no methods.
 */
public class FragmentTags {
	
	public static final String HOME = "HOME";
	
	/** 游戏栈界面*/
	public static final String STACK = "STACK";
	
	/**账号信息*/
	public static final String ACCOUNT_INFO = "ACCOUNT_INFO";
	
	public static final String CUSTOM_SERVICE = "CUSTOM_SERVICE";
	
	/**系统消息*/
	public static final String SYS_MESSAGE = "SYS_MESSAGE";
	
	/**应用管理*/
	public static final String SYS_APP_MANAGER = "SYS_APP_MANAGER";
	
	public static final String LOGIN = "LOGIN";

	/**E窝乐园*/
	public static final String EVENT_AREA = "EVENT_AREA";
}
