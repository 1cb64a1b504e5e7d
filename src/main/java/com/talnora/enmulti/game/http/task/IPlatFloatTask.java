/*
 * Background POST that reports the game, online time, pay source, version and level. When the JSON
 * reply carries code "1000", onPostExecute calls the listener's onOpen on the UI thread; any other
 * reply produces no call at all.
 */
package com.talnora.enmulti.game.http.task;

import android.os.AsyncTask;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/** 浮点按钮检测：上报在线时间，服务端开启（code 1000）时显示浮点按钮 */
public class IPlatFloatTask extends AsyncTask<String, Integer, String> {
	private String url;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	private OnFloatViewListener mListener;

	public IPlatFloatTask(String url, String gameCode, String online, String payFrom, String versionCode,
			String efunLevel, OnFloatViewListener listener) {
		this.url = url;
		params.add(new BasicNameValuePair("gameCode", gameCode));
		params.add(new BasicNameValuePair("online", online));
		params.add(new BasicNameValuePair("payFrom", payFrom));
		params.add(new BasicNameValuePair("versionCode", versionCode));
		params.add(new BasicNameValuePair("efunLevel", efunLevel));
		// plateForm is always sent as "android"; the caller cannot change it.
		params.add(new BasicNameValuePair("plateForm", "android"));
		mListener = listener;
	}

	@Override
	protected String doInBackground(String... arg0) {
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		EfunLogUtil.logI("efun", "floatButton:" + result);
		String code = null;
		try {
			code = new JSONObject(result).optString("code");
		} catch (Exception e) {
		}
		// A null result, a non-JSON body, a missing code or any other code value leaves code as
		// something other than "1000", so the listener is not called.
		if ("1000".equals(code)) {
			mListener.onOpen();
		}
	}

	public interface OnFloatViewListener {
		void onOpen();
	}
}
