/*
 * Turns each login-screen request into a command that runs asynchronously. Account login,
 * register, and device, Facebook or Google login each build a command with the channel advertiser
 * and partner and the chosen language. The command's callback parses the JSON reply. Codes 1000
 * and 1006 store the user name, timestamp and sign in static fields, tell the login listener and
 * call Response.change; any other code or an unreadable reply shows a toast. Request 12 only
 * reports that the user left, and all other types are ignored.
 */
package com.talnora.os.listeners;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.dao.impl.EfunRegisterImpl;
import com.talnora.platform.login.comm.execute.EfunBaseCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;

import org.json.JSONObject;

/**
 * 登录界面请求的处理：1 账号登录, 7 注册, 2 设备登录, 3 facebook, 5 google, 12 用户离开
 */
public class SdkListener extends SdkManager {

	// 最近登录成功的账号信息，创建浮窗时使用
	public static String platform_userName;
	/**
	 * Timestamp of the last successful login, kept as text; it is "0" when the reply had no
	 * timestamp, because optLong returns 0 then.
	 */
	public static String platform_timeStamp;
	/**
	 * Sign from the last successful reply, or empty when the reply had none.
	 */
	public static String platform_sign;

	/**
	 * Picks the command by request type. values must hold the fields that type reads (two for
	 * login and register, one for Facebook and Google), and context must be an Activity for the
	 * cast at the end.
	 */
	@Override
	public void sdkRequest(final Context context, final Request request) {
		final int type = request.getRequestType();
		final String[] values = request.getContentValues();
		final String advertiser = AppUiConfiguration.getChannelAdvertiser(context);
		final String partner = AppUiConfiguration.getChannelPartner(context);
		EfunBaseCmd cmd;
		final String userName;
		if (type == 1) {
			userName = values[0];
			cmd = new EfunUserLoginCmd(context, values[0], values[1], advertiser, partner);
		} else if (type == 7) {
			userName = values[0];
			// Register command built inline. The instance initializer fills the base class's
			// listenerParameters before execute runs, and execute keeps the register call's reply
			// so the callback can read it through getResponse.
			cmd = new EfunBaseCmd(context, new EfunRegisterImpl()) {
				private static final long serialVersionUID = 1L;
				private String mResponse;
				{
					listenerParameters.setUserName(values[0]);
					listenerParameters.setPassword(values[1]);
					listenerParameters.setAdvertisersName(advertiser);
					listenerParameters.setPartner(partner);
				}

				@Override
				public String getResponse() {
					return mResponse;
				}

				@Override
				public void execute() throws Exception {
					// The base execute runs first, before the register call on dao.
					super.execute();
					mResponse = dao.efunRegister();
				}
			};
		} else if (type == 2 || type == 3 || type == 5) {
			// A device login uses the local device id, while Facebook and Google use the id passed
			// in. For example, type 3 with values[0] "123" gives the user name "fb_123".
			String id = type == 2 ? deviceId(context) : values[0];
			String plate = type == 2 ? "mac" : type == 3 ? "fb" : "google";
			userName = plate + "_" + id;
			cmd = new EfunThirdPlatLoginOrRegCmd(context, id, advertiser, partner, "android", plate);
		} else {
			// Type 12 reports code 1101 to the listener; any other unknown type returns without a
			// command.
			if (type == 12) { // 用户离开登录界面
				finish(create("1101", "user left"));
			}
			return;
		}
		cmd.setLanguage(Controls.instance().getAssignLanguage());
		cmd.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				onResponse(context, type, values, userName, command.getResponse());
			}
		});
		// The cast throws ClassCastException if the caller passed a non-Activity context.
		EfunCommandExecute.getInstance().asynExecute((Activity) context, cmd);
	}

	/**
	 * Builds LoginParameters from the reply's code, message, userid, sign and timestamp. A reply
	 * that cannot be parsed becomes code "" with the message "network error", which then falls
	 * into the toast branch.
	 */
	private void onResponse(Context context, int type, String[] values, String userName, String response) {
		EfunLogUtil.logI("efun", "sdkRequest " + type + " => " + response);
		LoginParameters params;
		try {
			JSONObject json = new JSONObject(response);
			params = create(json.optString("code"), json.optString("message"));
			params.setUserId(json.optLong("userid"));
			params.setSign(json.optString("sign"));
			params.setTimestamp(json.optLong("timestamp"));
		} catch (Exception e) {
			params = create("", "network error");
		}
		String code = params.getCode();
		// Only 1000 and 1006 count as success. The static fields are set before finish, so a
		// listener reacting to the result already sees them.
		if ("1000".equals(code) || "1006".equals(code)) {
			platform_userName = userName;
			platform_timeStamp = String.valueOf(params.getTimestamp());
			platform_sign = params.getSign();
			finish(params);
			Response.change(type, code, values);
		} else {
			// A failure stays on the login screen, and the listener is not called.
			Toast.makeText(context, params.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	private static LoginParameters create(String code, String message) {
		LoginParameters params = new LoginParameters();
		params.setCode(code);
		params.setMessage(message);
		return params;
	}

	/**
	 * Does nothing when no login listener is registered.
	 */
	private static void finish(LoginParameters params) {
		if (mLoginListener != null) {
			mLoginListener.onFinishLoginProcess(params);
		}
	}

	/** 设备标识：mac 地址，取不到时（Android 6 起各设备都答 02:00:00:00:00:00）用 android id */
	private static String deviceId(Context context) {
		String mac = EfunLocalUtil.getLocalMacAddress(context);
		// An empty MAC or the all-zero-style placeholder falls back to the Android id, so the id
		// is never empty because of the MAC.
		return TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac) ? EfunLocalUtil.getLocalAndroidId(context) : mac;
	}
}
