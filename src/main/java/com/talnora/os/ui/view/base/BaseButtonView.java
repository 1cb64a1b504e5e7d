/*
 * TextView used as a button, showing the string resource named by contentName. The setters only
 * store values and invalidateView applies them, so call it after changing the type or name.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 代码生成的按钮，显示字符串 contentName 的内容
 */
public class BaseButtonView extends TextView {

	// 1: 普通按钮 (居中), 3: 第三方登录按钮 (左对齐)
	private int btnType = 1;
	private String contentName;

	public BaseButtonView(Context context) {
		super(context);
		setClickable(true);
	}

	public void setBtnType(int btnType) {
		this.btnType = btnType;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	/** 按类型和内容名刷新显示 */
	public void invalidateView() {
		setText(EfunResourceUtil.findStringByName(getContext(), contentName));
		// Type 3 aligns text to the left with a left padding of a tenth of the screen width, e.g.
		// 108 px on a 1080 px wide screen. Any other type is centered with no padding.
		setGravity(btnType == 3 ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.CENTER);
		int pad = btnType == 3 ? getResources().getDisplayMetrics().widthPixels / 10 : 0;
		setPadding(pad, 0, 0, 0);
		invalidate();
	}
}
