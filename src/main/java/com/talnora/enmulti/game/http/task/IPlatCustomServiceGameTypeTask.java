/*
 * Fetches the platform's game list by POSTing dept and pid through IPlatListTask, turning each row
 * into a GameInfoBean. Success calls callBack and any failure calls getGameInfoFail.
 */
package com.talnora.enmulti.game.http.task;

import android.content.Context;

import com.talnora.enmulti.game.bean.GameInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

/** 取平台的游戏列表（客服、活动区选择游戏） */
public class IPlatCustomServiceGameTypeTask extends IPlatListTask<GameInfoBean> {
	private OnCallBack mOnCallBack;

	public IPlatCustomServiceGameTypeTask(Context context, String url, String dept, String pid, OnCallBack mOnCallBack) {
		super(url, "dept", dept, "pid", pid);
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected GameInfoBean parse(JSONObject row) throws Exception {
		return new GameInfoBean(row);
	}

	@Override
	protected void onList() {
		mOnCallBack.callBack();
	}

	@Override
	protected void onFail() {
		mOnCallBack.getGameInfoFail();
	}

	public ArrayList<GameInfoBean> getGameInfoBeanslist() {
		// This is null until callBack has fired; a failed request leaves it null.
		return list;
	}

	public interface OnCallBack {
		void callBack();

		void getGameInfoFail();
	}
}
