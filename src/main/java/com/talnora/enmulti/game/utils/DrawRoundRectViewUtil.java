/*
 * A text view that draws a filled bar behind its text, as wide as the width last set.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 经验条：先画当前宽度的圆角矩形，再画文字
 */
public class DrawRoundRectViewUtil extends TextView {
	private float mCurrentWidth;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DrawRoundRectViewUtil(Context context) {
		super(context);
		mPaint.setColor(0xff3eb5fc);
		setGravity(Gravity.CENTER);
	}

	public void setCurrentWidth(float width) {
		mCurrentWidth = width;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A radius of half the height gives fully rounded ends. The bar is drawn before the text
		// so the text stays on top, and a newly set width shows at the next draw.
		float r = getHeight() / 2f;
		canvas.drawRoundRect(new RectF(0, 0, mCurrentWidth, getHeight()), r, r, mPaint);
		super.onDraw(canvas);
	}
}
