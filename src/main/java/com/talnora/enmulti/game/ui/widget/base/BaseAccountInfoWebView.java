/*
 * A WebView subclass that adds no behavior and only passes the context and attributes on to
 * WebView.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 账号信息页的会员说明网页
 */
public class BaseAccountInfoWebView extends WebView {

	public BaseAccountInfoWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
