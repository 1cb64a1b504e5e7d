package com.talnora.enmulti.game.interfaces;

/** 平台主界面：菜单开关与登录后跳转 */
public interface OnToggleListener {
	/** 打开/关闭菜单 */
	void toggle();

	/** 跳到菜单项 menuId */
	void toggle(int menuId);

	/** 已登录则跳到 menuId，否则先登录，登录后执行 action */
	void toggle(int menuId, int actionId, OnActionAfterLogin action);

	/**
	 * Decides whether the three-argument toggle opens menuId at once or logs in first.
	 */
	boolean hasLogin();

	String getUid();

	/** {uid, uname} */
	String[] getUserInfo();
}
