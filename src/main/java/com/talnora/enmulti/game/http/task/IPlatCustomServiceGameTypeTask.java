package com.talnora.enmulti.game.http.task;

import android.content.Context;
import android.os.AsyncTask;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.GameInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 取平台的游戏列表（客服、活动区选择游戏） */
public class IPlatCustomServiceGameTypeTask extends AsyncTask<String, Integer, String> {
	private String url;
	private String dept;
	private String pid;
	private OnCallBack mOnCallBack;
	private ArrayList<GameInfoBean> gameInfoBeanslist;

	public IPlatCustomServiceGameTypeTask(Context context, String url, String dept, String pid, OnCallBack mOnCallBack) {
		this.url = url;
		this.dept = dept;
		this.pid = pid;
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected String doInBackground(String... arg0) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("dept", dept));
		params.add(new BasicNameValuePair("pid", pid));
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		ArrayList<GameInfoBean> list = new ArrayList<GameInfoBean>();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				list.add(new GameInfoBean(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			mOnCallBack.getGameInfoFail();
			return;
		}
		gameInfoBeanslist = list;
		mOnCallBack.callBack();
	}

	public ArrayList<GameInfoBean> getGameInfoBeanslist() {
		return gameInfoBeanslist;
	}

	public interface OnCallBack {
		void callBack();

		void getGameInfoFail();
	}
}
