/*
 * Keeps at most one row of text buttons over an activity's content. initFloatingView removes any
 * previous row, then builds two items whose clicks pass their FunctionBean to the listener, and
 * adds the row at the given margins. The remaining methods hide, show or detach the same view,
 * held in mFloatView.
 */
package com.talnora.enmulti.floate.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.enmulti.floate.window.bean.FunctionBean;
import com.talnora.enmulti.floate.window.listener.EfunPopItemClickListener;
import com.talnora.enmulti.game.contants.Constants;

/**
 * 浮点按钮：加在游戏界面上的一排按钮（tag 为 FunctionBean 的 iconID）
 */
public class FloatingWindowManager {
	private static FloatingWindowManager instance;
	private View mFloatView;

	/**
	 * Creates the single instance lazily, under the class lock.
	 */
	public static synchronized FloatingWindowManager getInstance() {
		if (instance == null) {
			instance = new FloatingWindowManager();
		}
		return instance;
	}

	/** 在 activity 的 (x, y) 处显示浮点按钮 */
	public void initFloatingView(Activity activity, int x, int y, final EfunPopItemClickListener listener) {
		// Detaches the previous row first, so repeated calls never stack two rows.
		windowManagerFinish();
		LinearLayout layout = new LinearLayout(activity);
		int[] c = Constants.ViewColor.COLORS_BACKGROUND;
		// An alpha of 200 out of 255 makes the background slightly see-through. The first three
		// entries of COLORS_BACKGROUND are used as red, green and blue.
		layout.setBackgroundColor(Color.argb(200, c[0], c[1], c[2]));
		FunctionBean[] items = { new FunctionBean("1001", "Efun"), new FunctionBean("1002", "X") };
		for (final FunctionBean bean : items) {
			TextView item = new TextView(activity);
			item.setText(bean.getName());
			item.setTextColor(Color.WHITE);
			item.setPadding(20, 20, 20, 20);
			// The tag holds the icon id, so the first item's view carries 1001 and the second's
			// 1002.
			item.setTag(bean.getIconID());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.itemClicked(bean);
				}
			});
			layout.addView(item);
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// addContentView places the row in the activity's content frame, so x and y are pixel
		// offsets from its top-left corner.
		lp.leftMargin = x;
		lp.topMargin = y;
		activity.addContentView(layout, lp);
		mFloatView = layout;
	}

	/** 隐藏 */
	public void windowManagerStop() {
		if (mFloatView != null) {
			mFloatView.setVisibility(View.GONE);
		}
	}

	/** 重新显示 */
	public void windowManagerRestart(Context context) {
		// Only affects a view that is still held. After windowManagerFinish nothing reappears
		// until initFloatingView runs again.
		if (mFloatView != null) {
			mFloatView.setVisibility(View.VISIBLE);
		}
	}

	/** 移除 */
	public void windowManagerFinish() {
		// A view that was never attached, or was already removed, has no parent and is simply
		// dropped.
		if (mFloatView != null && mFloatView.getParent() != null) {
			((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
		}
		mFloatView = null;
	}
}
