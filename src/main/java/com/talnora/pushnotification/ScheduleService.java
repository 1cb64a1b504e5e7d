/*
 * Runs as a started Android service that pulls one push message from a server and shows it as a
 * system notification. onStartCommand takes the server URLs from saved preferences, or from string
 * resources when the saved preferred URL is empty. It builds request parameters with
 * initPullParams and hands a NotificationAction to ActionExecutor to run asynchronously. The
 * listener parses the reply with parseJson and calls notifyMessage only when the code is "1000".
 * The mId field carries the start id into that listener, where it becomes the notification id.
 */
package com.talnora.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.push.notification.action.Action;
import com.talnora.push.notification.action.NotificationAction;
import com.talnora.push.notification.executor.ActionExecutor;
import com.talnora.push.notification.listener.ActionListener;
import com.talnora.pushnotification.bean.NotificationPacket;
import com.talnora.pushnotification.bean.NotificationParams;
import com.talnora.pushnotification.util.DateUtil;
import com.talnora.pushnotification.util.DeviceUtil;
import com.talnora.pushnotification.util.PushSPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知服务
 * 
 */
public class ScheduleService extends Service {

	/**
	 * Holds the start id of the latest start that sent a request; the listener reads it at
	 * callback time, so a later start can change the id an earlier request posts with.
	 */
	private int mId = 0;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound, only started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		Log.d("efun",
				"ScheduleService onStartCommand");
		// 获取preferred域名url
		String preUrl = PushSPUtil.takePreUrl(ScheduleService.this, "");
		// 获取备用域名url
		String spareUrl = PushSPUtil.takeSpareUrl(ScheduleService.this, "");
		// Resources are read only when the saved preferred URL is empty; then the saved spare URL
		// is replaced too, even if it was set.
		if (TextUtils.isEmpty(preUrl)) {
			try {
				preUrl = EfunResourceUtil.findStringByName(this,
						"efunGamePreferredDomainUrl");
				spareUrl = EfunResourceUtil.findStringByName(this,
						"efunGameSpareDomainUrl");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The request goes out if at least one URL is non-empty; otherwise the service stops at
		// once for this start id.
		if (!TextUtils.isEmpty(preUrl) || !TextUtils.isEmpty(spareUrl)) {
			this.mId = startId;
			EfunLogUtil.logI("启动推送服务， startId =  " + startId);
			NotificationParams params = initPullParams(this);
			NotificationAction mAction = new NotificationAction();
			mAction.setNotificationParams(params);
			mAction.setPrefUrl(preUrl);
			mAction.setSpareUrl(spareUrl);
			mAction.setDomianSuffix("popell_push.shtml");
			ActionExecutor.asyncExecute(mAction, new ActionListener() {

				@Override
				public void actionFinish(Action action,
						final String actionResult) {
					if (!TextUtils.isEmpty(actionResult)) { // 请求回调不为空
						final NotificationPacket packet = parseJson(actionResult);
						if (packet != null) {
							if ("1000".equals(packet.getCode())) {
								notifyMessage(ScheduleService.this,
										ScheduleService.this.mId, packet);
							}
						}
					}
					// This runs after every reply, empty or not; with several starts pending,
					// stopSelf(startId) only stops the service when this is the most recent start
					// id.
					stopSelf(startId);
				}
			});
		} else {
			stopSelf(startId);
		}
		// START_NOT_STICKY means the system does not restart the service after killing it unless
		// new start intents arrive.
		return START_NOT_STICKY;
	}

	/**
	 * 解析返回Json 获取服务器返回信息
	 * 
	 * @param json 服务器返回的Json
	 * @return 解析结果，json为null或解析失败时可能为null
	 */
	private NotificationPacket parseJson(String json) {
		// Returns null for a null string or invalid JSON; missing keys become empty strings, so a
		// reply without "code" still parses but never matches "1000".
		NotificationPacket mPacket = null;
		if (json != null) {
			try {
				JSONObject mObject = new JSONObject(json);
				mPacket = new NotificationPacket();
				mPacket.setCode(mObject.optString("code", ""));
				mPacket.setContent(mObject.optString("content", ""));
				mPacket.setMessage(mObject.optString("message", ""));
				mPacket.setTitle(mObject.optString("title", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return mPacket;
	}

	/**
	 * 初始化推送参数
	 * 
	 * @param mContext
	 */
	public NotificationParams initPullParams(Context mContext) {
		EfunLogUtil.logI("初始化推送参数....");
		NotificationParams params = new NotificationParams();
		params.setDeviceType(DeviceUtil.getDeviceType());
		// Each device lookup is called twice, once for the null check and once for the value; a
		// null result becomes an empty string.
		String mac = EfunLocalUtil.getLocalMacAddress(mContext) == null ? ""
				: EfunLocalUtil.getLocalMacAddress(mContext);
		params.setMac(mac);
		params.setPlateForm("android");
		params.setToken("");
		String androidId = EfunLocalUtil.getLocalAndroidId(mContext) == null ? ""
				: EfunLocalUtil.getLocalAndroidId(mContext);
		String osVersion = DeviceUtil.getOsVersion();
		String imei = EfunLocalUtil.getLocalImeiAddress(mContext) == null ? ""
				: EfunLocalUtil.getLocalImeiAddress(mContext);
		// imei, androidId and OS version travel as one JSON string in moreParams; if a put throws,
		// whatever was added before it is still used.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("imei", imei);
			jsonObject.put("androidId", androidId);
			jsonObject.put("oSVersion", osVersion);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.setMoreParams(jsonObject.toString());
		// 获取游戏编号
		String gameCode = PushSPUtil.takeGameCode(this, "");
		// The game code falls back to the resource configuration when none is saved.
		if (TextUtils.isEmpty(gameCode)) {
			gameCode = EfunResConfiguration.getGameCode(this);
		}
		params.setGameCode(gameCode);
		// If no install or last login time is saved, the current time is the default before
		// DateUtil formats it.
		params.setInstallTime(DateUtil.getTime(PushSPUtil.takeInstallTime(
				mContext, System.currentTimeMillis())));
		params.setLastLoginTime(DateUtil.getTime(PushSPUtil
				.takeLastLoginTime(mContext, System.currentTimeMillis())));
		EfunLogUtil.logI("初始化推送参数完成....");
		return params;
	}

	/**
	 * 发送通知
	 * 
	 * @param mContext
	 * @param startId
	 * @param mPacket
	 */
	@SuppressWarnings("deprecation")
	private void notifyMessage(Context mContext, int startId,
			NotificationPacket mPacket) {
		Notification notification = new Notification();
		// The ticker text falls back to the content when getTickerText returns null.
		notification.tickerText = mPacket.getTickerText() == null ? mPacket
				.getContent() : mPacket.getTickerText();
		notification.when = System.currentTimeMillis();
		int mIcon = PushSPUtil.takePullIcon(mContext, -1);
		EfunLogUtil.logI("mIcon id值为：" + mIcon);
		// A saved icon of -1 (the default when nothing is saved) or 0 counts as unset, so the app
		// icon is used instead.
		if (mIcon != -1 && mIcon != 0) {
			notification.icon = mIcon;
		} else {
			EfunLogUtil.logW("PushManager没有设置notifition" + "Icon，采用默认ic_launcher图标");
			notification.icon = mContext.getApplicationInfo().icon;
		}

		// Auto-cancel removes the notification when it is tapped; the green LED blinks 300 ms on
		// and 1000 ms off.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.ledARGB = Color.GREEN;
		notification.ledOnMS = 300;
		notification.ledOffMS = 1000;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		// 点击通知时启动应用的入口Activity
		String pkName = mContext.getPackageName();
		Intent nfIntent = mContext.getPackageManager()
				.getLaunchIntentForPackage(pkName);
		// Without a launch intent for the package, nothing is posted.
		if (nfIntent != null) {
			nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
					| Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
			String action = nfIntent.getAction();
			EfunLogUtil.logI("包名 ： " + pkName + "  action :" + action);
			// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
			// PendingIntent, updated to the newest intent; FLAG_IMMUTABLE stops the receiver from
			// changing it.
			PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
					0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			notification.setLatestEventInfo(mContext, mPacket.getTitle(),
					mPacket.getContent(), pendingIntent);

			if (notification != null) {
				EfunLogUtil.logI("notification不为null....开始发送消息...");
				NotificationManager notificationManager = (NotificationManager) mContext
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Posting with the id of an earlier notification replaces it rather than adding a
				// second one.
				notificationManager.notify(startId, notification);
			}
		}
	}
}
