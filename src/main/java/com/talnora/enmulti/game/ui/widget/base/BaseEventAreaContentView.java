/*
 * Vertical list of four selector texts, each showing a hint string, followed by a square picture
 * view that shows a hint text until an image is set. Callers reach the selectors and the picture
 * through getters and swap in a chosen bitmap with setImageDrawable.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 四个选择按钮（游戏、服务器、角色、活动）+ 图片（选图前显示提示字）
 */
public class BaseEventAreaContentView extends LinearLayout {
	/**
	 * Hint keys in button order, so HINTS[i] labels mButtons[i]; both arrays must stay length 4 to
	 * match the loop.
	 */
	private static final String[] HINTS = { "en_multi_hint_cs_game_type", "en_multi_hint_cs_service_type",
			"en_multi_hint_cs_role_type", "en_multi_hint_event_type" };
	private TextView[] mButtons = new TextView[4];
	private TextView mHeadIconIV;

	public BaseEventAreaContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 12 dp in pixels; at density 2 that is 24 px of padding on each side of every selector.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < 4; i++) {
			mButtons[i] = new TextView(context);
			mButtons[i].setText(EfunResourceUtil.findStringByName(context, HINTS[i]));
			mButtons[i].setPadding(pad, pad, pad, pad);
			addView(mButtons[i], LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		mHeadIconIV = new TextView(context);
		mHeadIconIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(context, "efun_platform_en_multi_event_area_head"));
		mHeadIconIV.setText(EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_event_area_head_value"));
		mHeadIconIV.setGravity(Gravity.CENTER);
		// The picture is 8 times the padding: 96 dp square, which is 192 px at density 2.
		addView(mHeadIconIV, pad * 8, pad * 8);
	}

	public TextView[] getButtons() {
		return mButtons;
	}

	public TextView getHeadIconIV() {
		return mHeadIconIV;
	}

	/**
	 * Clears the hint text so only the bitmap shows, then wraps the bitmap as the view's
	 * background.
	 */
	public void setImageDrawable(Bitmap bitmap) {
		mHeadIconIV.setText(null);
		mHeadIconIV.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
	}
}
