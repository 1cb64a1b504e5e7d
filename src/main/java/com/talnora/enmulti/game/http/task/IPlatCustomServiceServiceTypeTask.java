package com.talnora.enmulti.game.http.task;

import android.content.Context;
import android.os.AsyncTask;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.GameServiceInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 取一款游戏的服务器列表 */
public class IPlatCustomServiceServiceTypeTask extends AsyncTask<String, Integer, String> {
	private String url;
	private String dept;
	private String gameCode;
	private OnCallBack mOnCallBack;
	private ArrayList<GameServiceInfoBean> gameServiceInfoBeanslist;

	public IPlatCustomServiceServiceTypeTask(Context context, String url, String dept, String gameCode, OnCallBack mOnCallBack) {
		this.url = url;
		this.dept = dept;
		this.gameCode = gameCode;
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected String doInBackground(String... arg0) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("dept", dept));
		params.add(new BasicNameValuePair("gameCode", gameCode));
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		ArrayList<GameServiceInfoBean> list = new ArrayList<GameServiceInfoBean>();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				list.add(new GameServiceInfoBean(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			mOnCallBack.getServiceInfoFail();
			return;
		}
		gameServiceInfoBeanslist = list;
		mOnCallBack.callBack();
	}

	public ArrayList<GameServiceInfoBean> getGameServiceInfoBeanslist() {
		return gameServiceInfoBeanslist;
	}

	public interface OnCallBack {
		void callBack();

		void getServiceInfoFail();
	}
}
