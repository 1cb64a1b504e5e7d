/*
 * Touch listener that returns true for every event, so each touch counts as handled by the view it
 * is attached to.
 */
package com.talnora.enmulti.game.interfaces;

import android.view.MotionEvent;
import android.view.View;

/** 页面吃掉触摸事件，不让它穿到下层的页面 */
public class IPlatOnTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
