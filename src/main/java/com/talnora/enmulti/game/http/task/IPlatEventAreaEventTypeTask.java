/*
 * Fetches the event list for one activity type by POSTing actType through IPlatListTask, turning
 * each row into a GameEventInfoBean. Success calls callBack and any failure calls
 * getGameEventInfoFail.
 */
package com.talnora.enmulti.game.http.task;

import android.content.Context;

import com.talnora.enmulti.game.bean.GameEventInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

/** 取活动区的活动列表（actType 类） */
public class IPlatEventAreaEventTypeTask extends IPlatListTask<GameEventInfoBean> {
	private OnCallBack mOnCallBack;

	public IPlatEventAreaEventTypeTask(Context context, String url, String actType, OnCallBack mOnCallBack) {
		super(url, "actType", actType);
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected GameEventInfoBean parse(JSONObject row) throws Exception {
		return new GameEventInfoBean(row);
	}

	@Override
	protected void onList() {
		mOnCallBack.callBack();
	}

	@Override
	protected void onFail() {
		mOnCallBack.getGameEventInfoFail();
	}

	public ArrayList<GameEventInfoBean> getGameEventInfoBeanslist() {
		// This is null until callBack has fired; a failed request leaves it null.
		return list;
	}

	public interface OnCallBack {
		void callBack();

		void getGameEventInfoFail();
	}
}
