/*
 * Fetches a player's roles on one server by POSTing uid, gameCode and serverCode through
 * IPlatListTask. Each result row becomes a GameRoleInfoBean. On success the callback's callBack
 * fires; on any request or parse failure getRoleInfoFail fires instead.
 */
package com.talnora.enmulti.game.http.task;

import android.content.Context;

import com.talnora.enmulti.game.bean.GameRoleInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

/** 取玩家在一个服务器的角色列表 */
public class IPlatCustomGameRoleTypeTask extends IPlatListTask<GameRoleInfoBean> {
	private OnCallBack mOnCallBack;

	public IPlatCustomGameRoleTypeTask(Context context, String url, String uid, String gameCode, String serverCode, OnCallBack mOnCallBack) {
		super(url, "uid", uid, "gameCode", gameCode, "serverCode", serverCode);
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected GameRoleInfoBean parse(JSONObject row) throws Exception {
		return new GameRoleInfoBean(row);
	}

	@Override
	protected void onList() {
		mOnCallBack.callBack();
	}

	@Override
	protected void onFail() {
		mOnCallBack.getRoleInfoFail();
	}

	public ArrayList<GameRoleInfoBean> getGameRoleInfoBeanslist() {
		// This is null until a successful response has been parsed, so read it only after callBack
		// has fired.
		return list;
	}

	public interface OnCallBack {
		void callBack();

		void getRoleInfoFail();
	}
}
