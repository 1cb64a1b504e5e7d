package com.talnora.enmulti.game.http.task;

import android.content.Context;
import android.os.AsyncTask;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.GameEventInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 取活动区的活动列表（actType 类） */
public class IPlatEventAreaEventTypeTask extends AsyncTask<String, Integer, String> {
	private String url;
	private String actType;
	private OnCallBack mOnCallBack;
	private ArrayList<GameEventInfoBean> gameEventInfoBeanslist;

	public IPlatEventAreaEventTypeTask(Context context, String url, String actType, OnCallBack mOnCallBack) {
		this.url = url;
		this.actType = actType;
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected String doInBackground(String... arg0) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("actType", actType));
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		ArrayList<GameEventInfoBean> list = new ArrayList<GameEventInfoBean>();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				list.add(new GameEventInfoBean(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			mOnCallBack.getGameEventInfoFail();
			return;
		}
		gameEventInfoBeanslist = list;
		mOnCallBack.callBack();
	}

	public ArrayList<GameEventInfoBean> getGameEventInfoBeanslist() {
		return gameEventInfoBeanslist;
	}

	public interface OnCallBack {
		void callBack();

		void getGameEventInfoFail();
	}
}
