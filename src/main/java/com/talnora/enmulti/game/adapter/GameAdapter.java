/*
 * Backs a game list view by keeping RespGameBean items in an internal list and rendering each one
 * through a CustomListItemView inflated from a layout looked up by name. page appends and refresh
 * replaces, and both end in notifyDataSetChanged so the list redraws. Each row's download click
 * opens Play Store links through DownloadUtil.
 */
package com.talnora.enmulti.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.response.bean.RespGameBean;
import com.talnora.enmulti.game.ui.widget.CustomListItemView;
import com.talnora.enmulti.game.utils.DownloadUtil;

import java.util.ArrayList;

/**
 * 游戏列表适配器
 * 
 */
public class GameAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<RespGameBean> mList;

	public GameAdapter(Context context) {
		mContext = context;
		mList = new ArrayList<RespGameBean>();
	}

	/**
	 * Appends to the items already held, so repeated calls grow the list page by page; a null list
	 * makes ArrayList.addAll throw NullPointerException.
	 */
	public void page(ArrayList<RespGameBean> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Clears first and then reuses page, so the replacement triggers exactly one
	 * notifyDataSetChanged.
	 */
	public void refresh(ArrayList<RespGameBean> list) {
		mList.clear();
		this.page(list);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the index, so after refresh the same game can get a different id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A layout is inflated only when no recycled row is passed in; the holder kept in the tag
		// saves a findViewById on every later bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					EfunResourceUtil.findLayoutIdByName(mContext,
							"efun_platform_en_multi_game_list_item"), null);
			holder.mListItemView = (CustomListItemView) convertView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "game_item_layout"));
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		EfunLogUtil.logI("efun","position"+position);
		holder.mListItemView.setGameInfo(mList.get(position));
		// A new listener is set on each bind, so a recycled row never keeps the previous item's
		// handler; it reads mList at click time using the captured position.
		holder.mListItemView.setDownloadListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击下载的Google Analytics事件埋点
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "下載按鈕");
				
				String url = mList.get(position).getAndroidDownload();
				EfunLogUtil.logI("efun", "get  :" + url);
				// Null or empty URLs do nothing, web and market Play Store detail links go to
				// DownloadUtil, and any other URL is only logged.
				if (TextUtils.isEmpty(url)){
					
				}else if(url.contains("https://play.google.com/store/apps/details") || url.contains("market://details")){
					DownloadUtil.comeDownloadPageInGooglePlay(mContext, url);
				}else{
					EfunLogUtil.logI("efun", "doanloadformPatform:"+url);
				}
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		public CustomListItemView mListItemView;
	}
}
