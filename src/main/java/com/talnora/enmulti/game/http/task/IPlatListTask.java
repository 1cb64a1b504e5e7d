/*
 * Shared base for the list tasks. The constructor turns alternating name and value strings into
 * POST parameters. doInBackground posts them, and onPostExecute parses the "result" array with the
 * subclass's parse. On success it publishes the rows in list and calls onList; on failure it calls
 * onFail.
 */
package com.talnora.enmulti.game.http.task;

import android.os.AsyncTask;

import com.talnora.core.http.EfunHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/** 列表请求（游戏、服务器、角色、活动）：POST 参数，把 {"result":[...]} 读成一行一个 bean */
abstract class IPlatListTask<T> extends AsyncTask<String, Integer, String> {
	private String url;
	private List<NameValuePair> params = new ArrayList<NameValuePair>();
	/** 成功后的列表 */
	protected ArrayList<T> list;

	/** keysAndValues: 参数名, 参数值, ... */
	IPlatListTask(String url, String... keysAndValues) {
		this.url = url;
		// keysAndValues must have an even length. For example, ("dept","33","pid","1") becomes two
		// pairs, dept=33 and pid=1.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
		}
	}

	protected abstract T parse(JSONObject row) throws Exception;

	protected abstract void onList();

	protected abstract void onFail();

	@Override
	protected String doInBackground(String... arg0) {
		return EfunHttpUtil.efunExecutePostRequest(url, params);
	}

	@Override
	protected void onPostExecute(String result) {
		// Rows go into a local list and are published only after every row parses, so a failure
		// partway through never exposes a partial list.
		ArrayList<T> rows = new ArrayList<T>();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("result");
			for (int i = 0; i < array.length(); i++) {
				rows.add(parse(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			// This catches a null or non-JSON body, a missing "result" array, a non-object row,
			// and any exception thrown by parse. Each of these leaves list unchanged.
			onFail();
			return;
		}
		// An empty "result" array still succeeds: list becomes empty, not null, and onList runs.
		list = rows;
		onList();
	}
}
