package com.talnora.enmulti.game.http.task;

import android.content.Context;
import android.os.AsyncTask;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.GameRoleInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 取玩家在一个服务器的角色列表 */
public class IPlatCustomGameRoleTypeTask extends AsyncTask<String, Integer, String> {
	private String url;
	private String uid;
	private String gameCode;
	private String serverCode;
	private OnCallBack mOnCallBack;
	private ArrayList<GameRoleInfoBean> gameRoleInfoBeanslist;

	public IPlatCustomGameRoleTypeTask(Context context, String url, String uid, String gameCode, String serverCode,
			OnCallBack mOnCallBack) {
		this.url = url;
		this.uid = uid;
		this.gameCode = gameCode;
		this.serverCode = serverCode;
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected String doInBackground(String... arg0) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("gameCode", gameCode));
		params.add(new BasicNameValuePair("serverCode", serverCode));
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		ArrayList<GameRoleInfoBean> list = new ArrayList<GameRoleInfoBean>();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				list.add(new GameRoleInfoBean(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			mOnCallBack.getRoleInfoFail();
			return;
		}
		gameRoleInfoBeanslist = list;
		mOnCallBack.callBack();
	}

	public ArrayList<GameRoleInfoBean> getGameRoleInfoBeanslist() {
		return gameRoleInfoBeanslist;
	}

	public interface OnCallBack {
		void callBack();

		void getRoleInfoFail();
	}
}
