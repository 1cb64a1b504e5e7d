/*
 * Signs a player in through a third-party platform, usually Facebook, and closes the calling
 * screen when the server answers. It reads the saved player area, looks up that area's login URLs
 * and platform settings, and fills an EfunThirdPlatLoginOrRegCmd with them. The command runs
 * asynchronously, and its callback parses the response into LoginParameters. The context must be
 * an Activity, because the callback sets its result and finishes it.
 */
package com.talnora.enmulti.game.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.LoginParameters;
import com.talnora.enmulti.game.contants.Constants.ActivityResult;
import com.talnora.enmulti.game.http.task.IPlatMemberRewardTask;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd;

public class FaceBookThirdLoginUtils {

	public static void efunThirdLogin(final Context context,String thirdPlateId,String advertisersName,String partnerName,String platForm,final String thirdPlate, final boolean isBindCome) {
		String playerArea = EfunDatabase.getSimpleString(context, "DATA_PLAYER_AREA", "AREA");
		String[] urls = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(context, playerArea);
		// Index 1 is the preferred login URL and index 2 the fallback one, so the array must hold
		// at least three entries.
		final String preferredUrl = urls[1];
		final String sparedUrl = urls[2];
		final EfunThirdPlatLoginOrRegCmd command = new EfunThirdPlatLoginOrRegCmd(context,thirdPlateId,advertisersName,partnerName,platForm,thirdPlate);
		// Entries 0, 1 and 2 hold the app key, the game code and the language. Entry 1 also serves
		// as the game short name.
		String[] platformInfo = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(context,playerArea);
		EfunLogUtil.logI("efun", "reqForgetToFindPwd=appKey=>"+platformInfo[0]);
		command.setAppPlatform("e00000");//平台编号
		command.setAppKey(platformInfo[0]);//平台公钥随游戏变化
		command.setGameCode(platformInfo[1]);//区服简称
		command.setLanguage(platformInfo[2]);  //语系语言
		command.setGameShortName(platformInfo[1]);
		command.setPreferredUrl(preferredUrl);
		command.setSparedUrl(sparedUrl);
		command.setCommandMsg(context.getString(EfunResourceUtil.findStringIdByName(context, "efun_platform_en_multi_progress_msg")));
		command.setCallback(new EfunCommandCallBack() {

			@Override
			public void cmdCallBack(EfunCommand commandBase) {
				try {
					String response = commandBase.getResponse();
					EfunLogUtil.logI("efun", "request:"+response);
					LoginParameters entity = EfunHelper.StrToLoginParameters(response);
					// A missing or empty code counts as a failed request, and the else branch
					// shows the timeout toast.
					if(entity!=null && entity.getCode()!=null && !"".equals(entity.getCode())){
						String state = entity.getCode();
						String message = entity.getMessage();
						String userId = entity.getUserId();
						// Codes "1000" and "1006" both count as a successful login. Any other code
						// just closes the screen and shows the server's message.
						if("1000".equals(state) || "1006".equals(state)){
							// Only the "fb" platform records the Facebook flag, passes the user id
							// and sign back to the caller, and starts the member reward task.
							if (thirdPlate.equals("fb")) {
								EfunDatabase.saveSimpleInfo(context, "platform.db", "IS_FACEBOOK_LOGIN", true);
								Intent item = new Intent();
					 			  //存入数据  
					 			  item.putExtra("data", userId);
					 			  item.putExtra("uname", entity.getSign());
					 			  ((Activity) context).setResult(ActivityResult.COMMON_FACEBOOK_LOGIN, item);
					 			  new IPlatMemberRewardTask(userId, context).execute();
							}
							//关闭注册界面
							((Activity) context).finish();
						} else {
							//关闭注册界面
							((Activity) context).finish();
						}
						// The toast runs after finish(), so the server message still appears once
						// the screen has closed.
						Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
					} else {
						showToastSysError(context);
						//关闭注册界面
						((Activity) context).finish();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			}

		});
		EfunCommandExecute.getInstance().asynExecute((Activity) context, command);
	
	}

	private static void showToastSysError(Context mContext) {
		Toast.makeText(mContext, EfunResourceUtil.findStringIdByName(mContext, "en_multi_toast_timeout"), Toast.LENGTH_SHORT).show();
	}
}
