/*
 * Callback run with the uid of the user who has just logged in.
 */
package com.talnora.enmulti.game.interfaces;

/** 登录后要做的事 */
public interface OnActionAfterLogin {
	void onAction(String uid);
}
