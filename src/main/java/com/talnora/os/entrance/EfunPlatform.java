/*
 * Entry-point singleton that game code calls for login, Google Play and web payments, ad tracking,
 * the floating view and Facebook sharing, mostly by filling beans or intents and passing them to
 * other SDK modules. Shared state lives in other singletons: Controls holds the assigned language,
 * which both payment methods require, so efunLogin or efunAssignLanguage must run first. Payment
 * outcomes come back through listeners registered on EfunWalletService and GuanWangFinishCallback.
 * A Facebook share stores its listener in FbFeedCallback, and efunFbShareResult later reads it
 * when the caller passes in the request and result codes.
 */
package com.talnora.os.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.checknet.entrance.EfunCheckPing;
import com.talnora.enmulti.game.bean.EfunPlatformParamsBean;
import com.talnora.enmulti.game.entrance.EfunPlatformFloatViewManager;
import com.talnora.facebook.share.activity.EfunFBFunctionActivity;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.googlepay.efuntask.EfunPayUtil;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.callback.GuanWangFinishCallback;
import com.talnora.os.callback.OnPayListener;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.google.BillingActivity;
import com.talnora.os.google.EfunWebClient;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.platform.login.comm.utils.Area;

import org.apache.commons.lang3.StringUtils;

public class EfunPlatform {
	/**
	 * Created on the first getInstance call and then reused for every later call.
	 */
	private static EfunPlatform instance = null;
	
	private EfunPlatform(){}
	
	public static EfunPlatform getInstance(){
		if(instance != null){
			return instance;
		}else{
			instance = new EfunPlatform();
			return instance;
		}
	}
	
	/**
	 * 广点通接入sdk
	 * @param act
	 */
	public void efunAds(Activity act) {
		// With the channel switch on, ads start with an advertiser and partner name, and each
		// falls back to "efun" when null or empty. Otherwise the S2S initialiser runs with no
		// names.
		if(AppUiConfiguration.getChannelEnable(act)){
			String advertisersName = AppUiConfiguration.getChannelAdvertiser(act);
			String partner = AppUiConfiguration.getChannelPartner(act);
			if(StringUtils.isEmpty(advertisersName)){
				advertisersName = "efun";
			}
			if(StringUtils.isEmpty(partner)){
				partner = "efun";
			}
			EfunAdsPlatform.initEfunAdsWithPartner(act, advertisersName, partner);
		}else{
			EfunAdsPlatform.initEfunAdsS2S(act);
		}
	}

	/**
	 * 调用efun login页面
	 * @param context
	 * @param onEfunLoginListener
	 */
	public void efunLogin(Context context, OnEfunLoginListener onEfunLoginListener) {
		// Login always fixes the language to "zh_CH", and that non-empty value is what later lets
		// the payment guards pass.
		efunAssignLanguage("zh_CH");
		Controls.instance().setVerifyArea(Area.HK_TW);
		Controls.instance().setPlatformLoginType(0);
		// The listener is stored before the page activity starts, so the result can reach it once
		// login finishes.
		SdkManager.setEfunLoginListener(onEfunLoginListener);
		Intent it = new Intent(context, PageContainer.class);
		context.startActivity(it);
	}

	/**
	 * efun平台google pay接口
	 * @param ctx
	 * @param efunUserId efun平台登陆用户的efunUserId
	 * @param creditId 商成的平台
	 * @param serverCode 角色区的标志
	 * @param paramSku 商品内购码
	 * @param paramWing 对应现实货币对应的翅膀数
	 * @param paramMoney 支付的现实货币值
	 * @param efunLevel 角色等级
	 * @param efunRole 角色名称
	 * @param remark 透传订单号
	 */
	public void efunGooglePlay(final Context ctx, final String efunUserId, final String creditId, final String serverCode,
							   final String paramSku, final String paramWing, final String paramMoney,
							   final String efunLevel, final String efunRole, final String remark, final OnPayListener onPayListener) {
		// A missing language means login has not been called, so payment stops here after a log
		// line and the pay listener is never called.
		if(StringUtils.isEmpty(Controls.instance().getAssignLanguage())){
			Log.i("efun", "请先进行登录操作");
			return;
		}
		EfunWalletService.getInstance().addWalletListeners(new EfunWalletListener() {
			
			@Override
			public void efunWallet(EfunBaseWalletBean walletBean) {
				if(onPayListener!=null){
					// Only purchase state 100000 counts as success and every other state goes to
					// OnOthers. With a null onPayListener the result is ignored.
					if(walletBean.getPurchaseState() == 100000){
						onPayListener.OnSuccess();
					}else{
						onPayListener.OnOthers();
					}
				}
			}
		});
		// The connectivity check gets the same user, credit and server identifiers before the
		// billing screen opens.
		EfunCheckPing.getInstance().check(ctx, efunUserId, creditId, serverCode, "3");
		Intent intent = new Intent(ctx, BillingActivity.class);
		// All payment values travel as string extras. Sku, wing count and money are passed
		// unparsed, exactly as given.
		Bundle b = new Bundle();
		b.putString("userId", efunUserId);
		b.putString("creditId", creditId);
		b.putString("serverCode", serverCode);
		b.putString("paramSku", paramSku);
		b.putString("paramWing", paramWing);
		b.putString("paramMoney", paramMoney);
		b.putString("efunLevel", efunLevel);
		b.putString("efunRole", efunRole);
		b.putString("remark", remark);
		intent.putExtras(b);
		ctx.startActivity(intent);
	}

	/**
	 * With no listener, the payment still runs but its outcome is not reported to the caller.
	 */
	public void efunGooglePlay(final Context ctx, final String efunUserId, final String creditId, final String serverCode,
							   final String paramSku, final String paramWing, final String paramMoney,
							   final String efunLevel, final String efunRole, final String remark) {
		efunGooglePlay(ctx, efunUserId, creditId, serverCode, paramSku, paramWing, paramMoney, efunLevel, efunRole, remark, null);
	}

	/**
	 * efun平台官网支付接口
	 * @param ctx
	 * @param efunUserId efun平台登陆用户的efunUserId
	 * @param creditId 商成的平台
	 * @param serverCode 角色区的标志
	 * @param efunLevel 角色等级
	 * @param efunRole 角色名称
	 * @param remark 透传订单号
	 */
	public void efunGuanWang(final Context ctx, final String efunUserId, final String creditId, final String serverCode,
							   final String efunLevel, final String efunRole, final String remark, GuanWangFinishCallback.GuanWangFinishListener _mGuanWangFinishListener) {
		// Same guard as the Google Play path: without an assigned language the web order is never
		// built and the finish listener is not called.
		if(StringUtils.isEmpty(Controls.instance().getAssignLanguage())){
			Log.i("efun", "请先进行登录操作");
			return;
		}
		GuanWangFinishCallback.getInstance().setGuanWangFinishListener(_mGuanWangFinishListener);
		String payfrom = "efun";
		// Pay source example: with the channel switch off it stays "efun". With it on it becomes
		// the channel value, or "efun" again if that value is null or empty.
		if(AppUiConfiguration.getChannelEnable(ctx)){
			payfrom = AppUiConfiguration.getChannelPayFrom(ctx);
			if(StringUtils.isEmpty(payfrom)){
				payfrom = "efun";
			}
		}
		WebOrderBean webOrderBean = new WebOrderBean();
		webOrderBean.setUserId(efunUserId);
		webOrderBean.setCreditId(creditId);
		webOrderBean.setServerCode(serverCode);
		webOrderBean.setEfunLevel(efunLevel);
		webOrderBean.setEfunRole(efunRole);
		// A null remark is sent as an empty string. All other fields are passed through as given,
		// null included.
		webOrderBean.setRemark(remark == null ? "": remark);
		webOrderBean.setPayFrom(payfrom);
		webOrderBean.setPayType("platform");
		// The language reaches the order non-empty, because the guard above has already rejected
		// the empty case.
		webOrderBean.setLanguage(Controls.instance().getAssignLanguage());
		// The web wallet is given an intent for EfunWebClient, the activity it uses to show the
		// order.
		EfunPayUtil.startGWWallet(ctx, webOrderBean, new Intent(ctx, EfunWebClient.class));
	}

	public void efunGuanWang(final Context ctx, final String efunUserId, final String creditId, final String serverCode,
							 final String efunLevel, final String efunRole, final String remark) {
		efunGuanWang(ctx, efunUserId, creditId, serverCode, efunLevel,
				efunRole, remark, null);
	}

	/**
	 * @param assignLanguage  指定的地区语言，如"zh_CH"
	 */
	public void efunAssignLanguage(String assignLanguage){
		// Any non-empty value also unlocks both payment methods, since they only check that the
		// stored language is not empty.
		Controls.instance().setAssignLanguage(assignLanguage);
	}

	
	/**
	 * @param context  activity 上下文
	 * @param uid  登录接口返回的，desc
	 * @param serverCode  角色区的标志
	 * @param roleId  角色id
	 * @param efunRole 角色名称
	 * @param efunLevel 角色等级
	 * @param remark 备注
	 * @param creditId 游戏在efun平台的编号
	 * @param isOrderNumber 未使用，始终按true处理
	 */
	public void  efunCreateFloatView(Context context,String uid,String serverCode,String roleId,String efunRole,String efunLevel,String remark,String creditId,boolean isOrderNumber){
		// The float view area is always "REG_EN", whatever area login set.
		EfunPlatformFloatViewManager.getInstance().setPlayerArea(context, "REG_EN");
		EfunPlatformParamsBean data = new EfunPlatformParamsBean();
		data.setUid(uid);
		data.setServerCode(serverCode);
		data.setRoleId(roleId);
		data.setEfunRole(efunRole);
		data.setEfunLevel(efunLevel);
		data.setRemark(remark);
		data.setCreditId(creditId);
		// Both flags are fixed here, so the isOrderNumber argument has no effect.
		data.setTort(false);
		data.setOrderNumber(true);
		// User name, timestamp and sign are read from static fields on SdkListener at call time,
		// so they carry whatever the login flow last stored there.
		data.setUname(SdkListener.platform_userName);
		data.setTimestamp(SdkListener.platform_timeStamp);
		data.setSign(SdkListener.platform_sign);
		Log.i("msj","uname:"+data.getUname()+",uid:"+uid+",serverCode:"+serverCode+",roleId:"+roleId+",Role:"+efunRole
				+",Level:"+efunLevel+",remark:"+remark+",CreditId:"+creditId
				+",Timestamp"+data.getTimestamp());
		EfunPlatformFloatViewManager.getInstance().efunCreateFloatView(context, data);
	}
	/**
	 * 释放浮窗
	 * @param context
	 */
	public void efunRemoveFloatView(Context context){
		// Destroys the view, unlike efunHiddenFloatView, which only pauses and stops it and can be
		// undone by efunVisibilityFloatView.
		EfunPlatformFloatViewManager.getInstance().efunDestoryFloatView(context);
	}
	/**
	 * 显示浮窗
	 * @param context
	 */
	public void efunVisibilityFloatView(Context context){
		EfunPlatformFloatViewManager.getInstance().efunResumeFloatView(context);
	}
	/**
	 * 不显示浮窗
	 * @param context
	 */
	public void efunHiddenFloatView(Context context){
		EfunPlatformFloatViewManager.getInstance().efunPauseAndStopFloatView(context);
	}

	/**
	 * Facebook share SDK init
	 * 已弃用，不做任何处理
	 * @deprecated
	 * @param params
	 * @param activity
     */
	@Deprecated
	public void efunFbShareInit(Bundle params,Activity activity){
	}
	/**
	 * Facebook feed share
	 * @param activity
	 * @param link (your store link)
	 * @param picture (store your share picture online, site may be can't access !!,please use efunFbShareLocalPic())
	 * @param name (share content name)
	 * @param caption (share content caption)
	 * @param description (share content description)
     */
	public void efunFbShareFeed(Activity activity,String link,String picture,String name,String caption,String description,FbFeedCallback.FbFeedListener _mFbFeedListener){
		// The listener is stored first so that efunFbShareResult can find it when the share result
		// comes back.
		FbFeedCallback.getInstance().setFbFeedListener(_mFbFeedListener);
		EfunFacebookCommonUtil.efunFacebookShare(activity,link,picture,name,caption,description);
	}
	/**
	 * Facebook share stop
	 * 已弃用，不做任何处理
	 * @deprecated
	 */
	@Deprecated
	public void efunFbShareStop(){
	}
	/**
	 * Passes the Facebook share result to the registered feed listener
	 * @param requestCode
	 * @param resultCode
	 * @param data
     */
	public void efunFbShareResult(int requestCode, int resultCode, Intent data) {
		FbFeedCallback.FbFeedListener mFbFeedListener = FbFeedCallback.getInstance().getFbFeedListener();
		// With no registered listener the result is dropped, whatever the codes.
		if (mFbFeedListener == null) {
			return;
		}
		// Only the share-dialog and share-photo request codes are handled and any other request
		// code is ignored. The data intent is never read.
		if ((requestCode == EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG) || (requestCode == EfunFBFunctionActivity.EXTRA_SHARE_PHOTO_FLAG)){
			// Any result code other than EXTRA_SUCCESS, cancellation included, is reported as
			// onFail.
			if (resultCode == EfunFBFunctionActivity.EXTRA_SUCCESS) {
				mFbFeedListener.onSuccess();
			} else {
				mFbFeedListener.onFail();
			}
		}
	}
	/**
	 * Save instance
	 * 已弃用，不做任何处理
	 * @deprecated
     */
	@Deprecated
	public void efunFbShareSaveInstanceState(Bundle savedInstanceState){
	}
	/**
	 * 已弃用，不做任何处理
	 * @deprecated
     */
	@Deprecated
	public void efunFbShareDestroy(){
	}
	/**
	 * Facebook share picture (local picture)
	 * @param activity
	 * @param path
	 * @param msg
     */
	public void efunFbShareLocalPic(Activity activity, String path, String msg, FbFeedCallback.FbFeedListener _mFbFeedListener) {
		// Local-picture sharing uses the same stored listener, so its outcome also arrives through
		// efunFbShareResult.
		FbFeedCallback.getInstance().setFbFeedListener(_mFbFeedListener);
		EfunFacebookCommonUtil.efunFacebookShareWithLocalPicture(activity,path,msg);
	}
}
