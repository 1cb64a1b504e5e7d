/*
 * Background POST asking whether recharge is open for this game, version, user and level.
 * onPostExecute gives the listener exactly one call: onOpen when the reply code is "1000", onClose
 * otherwise.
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

/** 充值检测：服务端开启（code 1000）时 onOpen，否则（含失败）onClose */
public class IPlatReChargeTask extends AsyncTask<String, Integer, String> {
	private String url;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	private OnReChargeListener mListener;

	public IPlatReChargeTask(String url, String gameCode, String flag, String versionCode, String uid, String payFrom,
			String efunLevel, OnReChargeListener listener) {
		this.url = url;
		params.add(new BasicNameValuePair("gameCode", gameCode));
		params.add(new BasicNameValuePair("flag", flag));
		params.add(new BasicNameValuePair("versionCode", versionCode));
		// The user id is sent under the key userid.
		params.add(new BasicNameValuePair("userid", uid));
		params.add(new BasicNameValuePair("payFrom", payFrom));
		params.add(new BasicNameValuePair("efunLevel", efunLevel));
		mListener = listener;
	}

	@Override
	protected String doInBackground(String... arg0) {
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		EfunLogUtil.logI("efun", "recharge:" + result);
		String code = null;
		try {
			code = new JSONObject(result).optString("code");
		} catch (Exception e) {
		}
		// Every outcome other than "1000" reaches onClose, including a network failure, a null
		// result or an unparsable body.
		if ("1000".equals(code)) {
			mListener.onOpen();
		} else {
			mListener.onClose();
		}
	}

	public interface OnReChargeListener {
		void onOpen();

		void onClose();
	}
}
