/*
 * Shows the logged-in player's account page (name, member experience bar, medal bar and a tips web
 * page) and lets the player switch accounts. onCreateView binds the views and then calls
 * initDatas. initDatas either replays cached player JSON from "platform.db" through
 * requstFromService(-1), when the cached uid matches the current uid, or sends a type-4 request
 * whose result comes back to requstFromService through the base class observer. requstFromService
 * relies on the bean and localData fields that initDatas sets, so initDatas must run first. The
 * switch-account dialog clears the saved login, game parameters and cached records, then asks the
 * toggle listener to change the page.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.contants.Constants.MenuAction;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqPlayerInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespPlayerInfoBean;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.interfaces.OnActionAfterLogin;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoLevelBasicView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoPlayerInfo;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoWebView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.DrawRoundRectViewUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.Locale;

/**
 * 账号信息Fragment
 */
public class AccountInfoFragment extends BaseFragment{
	/**
	 * Current uid, read from LoginInfoSaveUtil in initDatas and compared with the cached bean's
	 * uid to decide whether the cache may be used.
	 */
	private String muid = "";
	private String webViewUrl;
	
	private TextView userNameValueTV;
	
	private BaseAccountInfoLevelBasicView memberView;
	private BaseAccountInfoLevelBasicView medalView;
	private BaseAccountInfoLevelBasicView vipView;
	
	private DrawRoundRectViewUtil memberLevelValue;
	private DrawRoundRectViewUtil medalLevelValue;
	private DrawRoundRectViewUtil vipLevelValue;
	
	private String playerArea;
	
	private TextView changeAccountIV;
	
	private BaseAccountInfoWebView webView;
	
	/**
	 * Raw cached player JSON; an empty value means there is no cache and a network request is
	 * needed.
	 */
	private String localData = "";
	
	private BaseAccountInfoPlayerInfo playerInfo;
	
	/**
	 * Filled from the cache in initDatas or replaced by the network response in requstFromService,
	 * which then draws the page from it.
	 */
	private RespPlayerInfoBean bean = null;
	
	private CustomLoadingView mLoadingView;

	/**
	 * Set only when initDatas sends a network request; requstFromService reads its response for
	 * any reqType other than -1.
	 */
	private IPlatController controller;
	
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_account_info"),
				container, false);
		rootView.setOnTouchListener(new IPlatOnTouchListener());
		mLoadingView = (CustomLoadingView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "loadingView"));
		
		mBaseTitleView = (BaseTitleView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		mTitleRightView = mBaseTitleView.getRightView();
		
		
		webView = (BaseAccountInfoWebView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "account_info_webview"));
		
		playerInfo = (BaseAccountInfoPlayerInfo) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "account_info_player_info"));
		userNameValueTV = playerInfo.getUserNameValueTV();
		changeAccountIV = playerInfo.getChangeAccountIV();
		memberView = (BaseAccountInfoLevelBasicView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "account_info_memberLevel"));
		medalView = (BaseAccountInfoLevelBasicView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "account_info_medalLevel"));
		vipView = (BaseAccountInfoLevelBasicView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "account_info_vipLevel"));
		// The VIP row is hidden, so vipLevelValue is fetched but never drawn.
		vipView.setVisibility(View.GONE);
		
		memberLevelValue = memberView.getExperienceBarTV();
		medalLevelValue = medalView.getExperienceBarTV();
		vipLevelValue = vipView.getExperienceBarTV();
		
		//设置会员图标的背景
		if(EfunPlatformMainActivity.getTortStatue()){
		memberView.getIconIV().setBackgroundDrawable(mContext.getResources().getDrawable(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_account_info_member_untort")));
		}
		
		
		
		if(mTitleLeftView != null){
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                   mOnToggleListener.toggle();
                	}
            });
		}
		
		changeAccountIV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               dialog();
            }
		});
		// Runs last because initDatas and requstFromService write into the views bound above.
		initDatas();
		return rootView;
	}
	
	protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_change_account_dialog_message"));
        builder.setCancelable(false);
        builder.setPositiveButton(EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_choice_area_alert_button_ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clears the in-memory login first, so later screens see no uid or user name.
                LoginInfoSaveUtil.getInstanse().setUid("");
                LoginInfoSaveUtil.getInstanse().setUserName("");
                EfunLogUtil.logI("efun", "uid ---->  "+LoginInfoSaveUtil.getInstanse().getUid());
                EfunLogUtil.logI("efun", "uName  ---->  "+LoginInfoSaveUtil.getInstanse().getUserName());
                EfunLogUtil.logI("efun", ""+mOnToggleListener.hasLogin());
                //设置状态码
                EfunPlatformMainActivity.setHasLogin(false);
                GameToPlatformParamsSaveUtil.getInstanse().setCreditId("");
                GameToPlatformParamsSaveUtil.getInstanse().setEfunLevel("");
                GameToPlatformParamsSaveUtil.getInstanse().setEfunRole("");
                GameToPlatformParamsSaveUtil.getInstanse().setOrderNumber(true);
                GameToPlatformParamsSaveUtil.getInstanse().setRemark("");
                GameToPlatformParamsSaveUtil.getInstanse().setRoleId("");
                GameToPlatformParamsSaveUtil.getInstanse().setServerCode("");
                // Drops the in-memory copy of the cached JSON together with the stored copy
                // cleared below.
                localData = "";
                //相当于退出登录，清空数据库缓存数据
                EfunDatabase.saveSimpleInfo(mContext, "platform.db", "UID", "");
        		EfunDatabase.saveSimpleInfo(mContext, "platform.db", "UNAME", "");
        		EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_HOME", "");
        		EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_ACCOUNT_INFO", "");
                
                // Hands MENU_ACCOUNT_INFO and -2 to the toggle listener; the callback stores
                // whatever uid a later login reports back into LoginInfoSaveUtil.
                mOnToggleListener.toggle(MenuAction.MENU_ACCOUNT_INFO,-2, new OnActionAfterLogin() {
					@Override
					public void onAction(String uid) {
						LoginInfoSaveUtil.getInstanse().setUid(
								uid);
					}
				});
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_choice_area_alert_button_cancel"), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

	/**
	 * Fills the page from bean. A reqType of -1 means cache replay: bean is parsed again from
	 * localData and no network response is read. Any other value reads the controller's response.
	 * The codes "TIMEOUNT" and "ERROR" show a toast and stop before anything is stored or drawn;
	 * any other code causes the raw response JSON to be saved under DATA_ACCOUNT_INFO for the next
	 * visit.
	 */
	@Override
	public void requstFromService(int reqType) {
		if(reqType == -1){
			bean.parseJsonString2Bean(localData);
		}else{
			bean = (RespPlayerInfoBean) controller.getResponse()
					.getBaseResponseBean();
			if(bean.getEfunCode().equals("TIMEOUNT")){
				toast("en_multi_toast_timeout");
				return;
			}
			if(bean.getEfunCode().equals("ERROR")){
				toast("en_multi_toast_error");
				return;
			}
			EfunDatabase.saveSimpleInfo(mContext, "platform.db",
					"DATA_ACCOUNT_INFO", bean.getResponseJson2String());
		}
		String userName=bean.getAccountName();
		// A literal "null" text or an empty account name falls back to the name saved at login.
		if(userName.equals("null")||TextUtils.isEmpty(userName)){
			userName=LoginInfoSaveUtil.getInstanse().getUserName();
		}
			userNameValueTV.setText(userName);
		// The bar width is the experience fraction times the bar's full width. For example,
		// currentExp 300, levelupExp 1200 and an Ewidth of 400 give 300/1200*400 = 100.
		// Float.parseFloat throws NumberFormatException if either value is not numeric.
		float width=Float.parseFloat(bean.getCurrentExp())/Float.parseFloat(bean.getLevelupExp())*memberView.getEwidth() ;
		memberLevelValue.setCurrentWidth(width);
		memberLevelValue.invalidate();
		//更新文本数据
		memberLevelValue.setText(bean.getCurrentExp()+"/"
				+bean.getLevelupExp()
				+" LV "
				+bean.getMemberLevel());
		// The medal bar scales gold against a fixed 2000. Gold 500 on a 400-wide bar gives
		// 500/2000*400 = 100, and gold above 2000 yields a width larger than the bar.
		width=Float.parseFloat(bean.getGoldValue())/2000*medalView.getEwidth();
		medalLevelValue.setCurrentWidth(width);
		medalLevelValue.invalidate();
		//更新文本数据
		medalLevelValue.setText(bean.getGoldValue());
	}
	/**
	 * Chooses between the cache and the network, then loads the tips page; onCreateView calls it
	 * once all views exist.
	 */
	@Override
	public void initDatas() {
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
		// The saved play area selects both the web base URL here and the platform value sent in
		// the request below.
		playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
		webViewUrl = EfunPlayAreasChoiceUtils.getWebViewUrl(mContext,playerArea);
		
		muid = LoginInfoSaveUtil.getInstanse().getUid();
		localData = EfunDatabase.getSimpleString(mContext, "platform.db",
						"DATA_ACCOUNT_INFO");
		bean = new RespPlayerInfoBean();
		if(!TextUtils.isEmpty(localData)){
			bean.parseJsonString2Bean(localData);
		}
		// The cache is replayed only when it is non-empty and its uid equals the current one. A
		// different or missing uid sends a fresh type-4 request carrying only uid and platform,
		// and its result reaches requstFromService through mObserver.
		if(muid.equals(bean.getUid()) && !TextUtils.isEmpty(localData)){
			requstFromService(-1);
		}else{
			mLoadingView = (CustomLoadingView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
					mContext, "loadingView"));
			String playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
			String platform = EfunPlayAreasChoiceUtils.getPlatform(mContext, playerArea);
			ReqPlayerInfoBean reqBean = new ReqPlayerInfoBean(muid,null,platform);
			Request mRequest = new Request(mContext);
			mRequest.setRequestType(4);
			mRequest.setRequestBean(reqBean);
			controller = new IPlatController(mRequest, mObserver);
			controller.execute(mLoadingView);
		}
		//初始化页面时加载webView内容
		Locale locale=getResources().getConfiguration().locale;
		String language=locale.getLanguage();
		String country=locale.getCountry();
		String languageType;
		// Maps the device locale to the code the tips page receives. zh_CN becomes zh_CH, and zh
		// with any other country becomes zh_HK. en, vi, th and ja always get _US, _VN, _TH and _JP
		// whatever the device country. Other languages keep language_country, so ko with KR gives
		// ko_KR.
		if(language.equals("zh")){
			if(country.equals("CN")){
				 languageType=language+"_CH";
			}else{
				 languageType=language+"_HK";
			}
		}else if(language.equals("en")){
			languageType=language+"_US";
		}else if(language.equals("vi")){
			languageType=language+"_VN";
		}else if(language.equals("th")){
			languageType=language+"_TH";
		}else if(language.equals("ja")){
			languageType=language+"_JP";
		}else{
			languageType=language+"_"+country;
		}
		String memberUrl=webViewUrl+EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_float_member_tips");
		String memberTipsSize=EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_float_member_tips_size");
		// The URL is built as base + tips path + "?size=" + size + "&language=" + code, so an
		// English device ends it with "&language=en_US".
		String webViewLoadUrl=memberUrl+"?size="+memberTipsSize+"&language="+languageType;
		EfunLogUtil.logI("efun", "memberUrl:"+webViewLoadUrl);
		webView.loadUrl(webViewLoadUrl);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		EfunLogUtil.logI("efun", "AccountInfoFragment--->onResume()");
	}
	
	
}
