/*
 * Fetches announcement data in the background by posting the uid, area, device, client type and
 * phone language to a given URL, then parses the reply on the UI thread and reports through
 * OnCallBack. doInBackground builds and sends the request. onPostExecute reports empty replies,
 * HTML replies, codes other than 1000 and JSON errors through AnnouncetmentsInfoFail, and sends a
 * code of 1000 as a filled AnnouncentmentsInfoBean to callBack. The callback given to the
 * constructor must be non-null, because every outcome of onPostExecute calls it.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.AnnouncentmentsInfoBean;
import com.talnora.enmulti.game.utils.GetSystemConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatAnnouncentmentsInfoTask extends AsyncTask<String, Integer, String> {
	private OnCallBack mOnCallBack;
	private Context context;
	private String url;
	private String uid;
	private String area;
	private AnnouncentmentsInfoBean announcetmentsInfoBean;
	public IPlatAnnouncentmentsInfoTask(Context context, String url, String uid, String area, OnCallBack mOnCallBack) {
		this.context = context;
		this.url = url;
		this.uid = uid;
		this.area = area;
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected String doInBackground(String... arg0) {
		String result = null;
		List<NameValuePair> params = new ArrayList<>();
		// An empty URL skips the request; the null result then reaches onPostExecute and is
		// reported as a failure.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		params.add(new BasicNameValuePair("uid", uid));
		params.add(new BasicNameValuePair("device", "phone"));
		params.add(new BasicNameValuePair("area", area));
		params.add(new BasicNameValuePair("version", "android"));
		params.add(new BasicNameValuePair("language", GetSystemConfigUtil.getPhoneLanguage(context)));
		result = EfunHttpUtil.efunExecutePostRequest(url, params);

		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (TextUtils.isEmpty(result)) {
			mOnCallBack.AnnouncetmentsInfoFail();
			return;
		}
		// A reply that contains an HTML tag is treated as a failure instead of being parsed as
		// JSON.
		if (result.contains("<html>") || result.contains("<htm>")) {
			mOnCallBack.AnnouncetmentsInfoFail();
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			// optString yields an empty string when code is missing, so a reply without a code
			// also counts as a failure.
			if (jsonObject.optString("code").equals("1000")) {
				announcetmentsInfoBean = new AnnouncentmentsInfoBean();
				announcetmentsInfoBean.parseJsonString2Bean(jsonObject);
				mOnCallBack.callBack(announcetmentsInfoBean);
			}else{
				mOnCallBack.AnnouncetmentsInfoFail();
			}
		} catch (JSONException e) {
			mOnCallBack.AnnouncetmentsInfoFail();
		}
	}
	
	public interface OnCallBack{
		void callBack(AnnouncentmentsInfoBean bean);
		void AnnouncetmentsInfoFail();
	}

}
