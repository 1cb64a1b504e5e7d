/*
 * Fetches one game's server list by POSTing dept and gameCode through IPlatListTask, turning each
 * row into a GameServiceInfoBean. Success calls callBack and any failure calls getServiceInfoFail.
 */
package com.talnora.enmulti.game.http.task;

import android.content.Context;

import com.talnora.enmulti.game.bean.GameServiceInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

/** 取一款游戏的服务器列表 */
public class IPlatCustomServiceServiceTypeTask extends IPlatListTask<GameServiceInfoBean> {
	private OnCallBack mOnCallBack;

	public IPlatCustomServiceServiceTypeTask(Context context, String url, String dept, String gameCode, OnCallBack mOnCallBack) {
		super(url, "dept", dept, "gameCode", gameCode);
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected GameServiceInfoBean parse(JSONObject row) throws Exception {
		return new GameServiceInfoBean(row);
	}

	@Override
	protected void onList() {
		mOnCallBack.callBack();
	}

	@Override
	protected void onFail() {
		mOnCallBack.getServiceInfoFail();
	}

	public ArrayList<GameServiceInfoBean> getGameServiceInfoBeanslist() {
		// This is null until callBack has fired; a failed request leaves it null.
		return list;
	}

	public interface OnCallBack {
		void callBack();

		void getServiceInfoFail();
	}
}
