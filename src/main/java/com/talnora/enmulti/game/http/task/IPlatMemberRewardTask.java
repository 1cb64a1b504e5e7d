/*
 * Posts a daily-login reward claim for a user in the background and shows a message for one
 * specific reply. The constructor builds the endpoint from the saved base URL plus a string
 * resource. doInBackground reads the player's stored area, maps it to a platform, and posts the
 * uid, award type and platform. onPostExecute ignores empty or HTML replies and acts only on code
 * 1017, with a long Toast.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
/**
 * @Description: 谷歌会员每日登录领取会员币任务
 * @ClassName: IPlatMemberRewardTask
 *
 */
public class IPlatMemberRewardTask extends AsyncTask<String, Integer, String> {

	private String uid;
	private String url;
	private String baseUrl;
	private Context context;
	public IPlatMemberRewardTask(String uid, Context context) {
		this.uid = uid;
		this.context = context;
		baseUrl = LoginInfoSaveUtil.getInstanse().getBaseUrl();
		// The URL is fixed at construction, so a base URL that is saved in LoginInfoSaveUtil after
		// the task is created is not used.
		url = baseUrl + context.getString(EfunResourceUtil.findStringIdByName(context, "efun_platform_en_multi_url_member_member_reward"));
	}
	@Override
	protected String doInBackground(String... arg0) {
		String result = null;
		List<NameValuePair> postParams = new ArrayList<>();
		// Without a uid no request is sent, and the null result makes onPostExecute return early.
		if (TextUtils.isEmpty(uid)) {
			return null;
		}
		String area = EfunDatabase.getSimpleString(context, "DATA_PLAYER_AREA", "AREA");
		String platform  = EfunPlayAreasChoiceUtils.getPlatform(context,area);
		postParams.add(new BasicNameValuePair("uid", uid));
		postParams.add(new BasicNameValuePair("awardType", "DAILY_LOGIN"));
		postParams.add(new BasicNameValuePair("platform", platform));
		result = EfunHttpUtil.efunExecutePostRequest(url, postParams);
		return result;
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (TextUtils.isEmpty(result)) {
			return;
		}
		if (result.contains("<html>") || result.contains("<htm>")) {
			return ;
		}
		EfunLogUtil.logI("efun", "result====>" + result);
		// The whole reply body is compared with bare codes instead of being parsed as JSON. Codes
		// 1000, 1001 and 1002 match with no action, and any other value is ignored.
		if (result.equals("1000")) {
		} else if (result.equals("1001")) {
		} else if (result.equals("1002")) {
		} else if (result.equals("1017")) {
			// Runs on the UI thread, as onPostExecute does, and uses the context passed to the
			// constructor.
			Toast.makeText(context, "非本平臺會員", Toast.LENGTH_LONG).show();
		}
	}

	
	
}
