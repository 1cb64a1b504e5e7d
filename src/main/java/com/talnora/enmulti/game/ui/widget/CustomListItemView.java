/*
 * Builds one horizontal row with a square icon, a name that fills the remaining width, and a
 * download button. setGameInfo fills in the name and starts loading the icon, and
 * setDownloadListener wires the button's clicks.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.response.bean.RespGameBean;
import com.talnora.enmulti.game.utils.IPlatImageManager;

/**
 * 游戏列表的一行：图标、名称、下载按钮
 */
public class CustomListItemView extends LinearLayout {
	private ImageView mIconIV;
	private TextView mNameTV;
	private Button mDownloadBtn;

	public CustomListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		// Icon side is 48 dp in pixels, e.g. 96 px at density 2.0.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		mIconIV = new ImageView(context);
		mNameTV = new TextView(context);
		mDownloadBtn = new Button(context);
		mDownloadBtn.setText(EfunResourceUtil.findStringByName(context, "efun_platform_en_multi_download"));
		// A focusable button inside a row would take focus from the row, and in a ListView that
		// blocks clicks on the row itself.
		mDownloadBtn.setFocusable(false);
		addView(mIconIV, size, size);
		// Width 0 with weight 1 lets the name take whatever space the icon and button leave.
		addView(mNameTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(mDownloadBtn);
	}

	public void setGameInfo(RespGameBean bean) {
		mNameTV.setText(bean.getGameName());
		// Passing -1 shows no placeholder; the icon appears once it has loaded, and it is cached
		// by URL.
		IPlatImageManager.from(getContext()).displayImage(mIconIV, bean.getSmallpic(), -1, true);
	}

	public void setDownloadListener(OnClickListener listener) {
		mDownloadBtn.setOnClickListener(listener);
	}
}
