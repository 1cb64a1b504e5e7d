/*
 * Horizontal title bar: a back arrow at its natural width, then a title looked up by string
 * resource name that is centered and takes all remaining width.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 标题栏：返回按钮 + 标题
 */
public class BaseTitleView extends LinearLayout {

	private ImageView backIV;

	public BaseTitleView(Context context, String titleName) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		backIV = new ImageView(context);
		backIV.setImageResource(android.R.drawable.ic_menu_revert);
		addView(backIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		TextView title = new TextView(context);
		title.setText(EfunResourceUtil.findStringByName(context, titleName));
		title.setGravity(Gravity.CENTER);
		addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * The bar sets no click listener itself; the owning page attaches one through this getter.
	 */
	public ImageView getBackIV() {
		return backIV;
	}
}
