/*
 * Posts an account-and-device record to a server in the background and reports the server's answer
 * to a listener on the UI thread. The constructor captures the values once: the game code, an
 * activity code made of the game code plus "promotion", the user id, a fixed platform value and
 * the device identifiers. doInBackground sends them as form fields to the given url. onPostExecute
 * parses the JSON reply and calls onSuccess with its params or onFail with its message.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatAppInstallAccountTask extends AsyncTask<String, Integer, String> {
	private String androidid;
	private String mac;
	private String imei; 
	private String userid;
	private String gameCode;
	private String plateForm;
	private String activityCode;
	private String url;
	private OnAppInstallAccountListener mOnAppInstallAccountListener;
	/**
	 * Identifiers are read here rather than in doInBackground, so the request carries the values
	 * from when the task was built; the arguments given to execute are never read.
	 */
	public IPlatAppInstallAccountTask(Context context, String url, String userId, OnAppInstallAccountListener mOnAppInstallAccountListener) {
		this.url = url;
		this.gameCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
		this.activityCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode() + "promotion";
		this.userid = userId;
		this.plateForm = "pf";
		this.mac = EfunLocalUtil.getLocalMacAddress(context);
		this.imei = EfunLocalUtil.getLocalImeiAddress(context);
		this.androidid = EfunLocalUtil.getLocalAndroidId(context);
		this.mOnAppInstallAccountListener = mOnAppInstallAccountListener;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		List<NameValuePair> postParams = new ArrayList<>();
		// Without a game code or url no request is sent; the null result then makes onPostExecute
		// return before reaching the listener.
		if(TextUtils.isEmpty(gameCode) || TextUtils.isEmpty(url)) {
			return null;
		}
		postParams.add(new BasicNameValuePair("gameCode", gameCode));
		postParams.add(new BasicNameValuePair("activityCode", activityCode));
		postParams.add(new BasicNameValuePair("userid", userid));
		postParams.add(new BasicNameValuePair("plateForm", plateForm));
		postParams.add(new BasicNameValuePair("mac", mac));
		postParams.add(new BasicNameValuePair("imei", imei));
		postParams.add(new BasicNameValuePair("androidid", androidid));
		
		Log.d("efun","rech:"+url+"/params:g:"+gameCode+"/ac:" + activityCode+"/ui:"+userid+"/pf:"
				+plateForm+"/mc:"+mac+"/im:"+imei+"/androidid:"+androidid);
		// This is a blocking network call, which is why it sits in doInBackground rather than on
		// the UI thread.
		result = EfunHttpUtil.efunExecutePostRequest(url, postParams);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Empty replies and HTML pages end here without calling either listener method, so the
		// caller gets no feedback at all.
		if (TextUtils.isEmpty(result)) {
			return;
		}
		if (result.contains("<html>") || result.contains("<htm>")) {
			return;
		}
		String params = null;
		String message = null;
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(result);
			String code = jsonObject.optString("code");
			message = jsonObject.optString("message");
			// params stays null when the key is missing, so onSuccess can receive null.
			if(jsonObject.has("params")){
				params = jsonObject.optString("params");
			}
			Log.d("efun", "appAcount:"+code);
			// Only the exact string "1000" counts as success; a missing code becomes "" through
			// optString and goes to onFail.
			if (code.equals("1000")) {
				mOnAppInstallAccountListener.onSuccess(params);
			} else {
				mOnAppInstallAccountListener.onFail(message);
			}
		} catch (JSONException e) {
			// Only the JSONObject constructor can throw here, so message is still null when onFail
			// runs.
			mOnAppInstallAccountListener.onFail(message);
		}
	}
	
	/**
	 * Both callbacks run on the UI thread. Each reply that reaches parsing triggers exactly one of
	 * them.
	 */
	public interface OnAppInstallAccountListener{
		void onSuccess(String params);
		void onFail(String message);
	}
}
