/*
 * Frame layout for fragments, with the view id set by the caller.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 放置 fragment 的容器，id 由调用者指定
 */
public class ChildContent extends FrameLayout {

	public ChildContent(Context context, int id) {
		super(context);
		setId(id);
	}

	public int getLayoutId() {
		return getId();
	}
}
