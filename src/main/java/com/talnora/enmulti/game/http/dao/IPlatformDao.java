/*
 * Routes each platform HTTP request, by its numeric type, to a handler that builds POST
 * parameters, calls a remote endpoint and attaches a parsed response bean to a shared Response.
 * request must run first: it resets mResponse and resolves the player's area and three URLs from
 * that area, and every handler reads these from fields. Account calls (login, register, password
 * change, password recovery) post to the preferred URL and retry once on the spare URL when the
 * first reply equals the failure string. They then pass the body to an init method that sets a
 * bean only when the reply passes verification. Content calls (home data, customer service, event
 * form, event image, player info) post once to the base URL plus a path taken from string
 * resources. Once the post returns, each tags its bean SUCCESS, TIMEOUNT or ERROR.
 */
package com.talnora.enmulti.game.http.dao;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqAppInfoBean;
import com.talnora.enmulti.game.http.request.bean.ReqChangePwdBean;
import com.talnora.enmulti.game.http.request.bean.ReqCsBean;
import com.talnora.enmulti.game.http.request.bean.ReqEventAreaBean;
import com.talnora.enmulti.game.http.request.bean.ReqForgetToFindPwdBean;
import com.talnora.enmulti.game.http.request.bean.ReqLoginBean;
import com.talnora.enmulti.game.http.request.bean.ReqPlayerInfoBean;
import com.talnora.enmulti.game.http.request.bean.ReqRegisterBean;
import com.talnora.enmulti.game.http.response.Response;
import com.talnora.enmulti.game.http.response.bean.RespAppInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespChangePwdBean;
import com.talnora.enmulti.game.http.response.bean.RespCsBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaBean;
import com.talnora.enmulti.game.http.response.bean.RespEventAreaImageBean;
import com.talnora.enmulti.game.http.response.bean.RespForgetToFindPwdBean;
import com.talnora.enmulti.game.http.response.bean.RespLoginBean;
import com.talnora.enmulti.game.http.response.bean.RespPlayerInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespRegisterBean;
import com.talnora.enmulti.game.interfaces.IPlatformInterface;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.platform.login.comm.bean.ListenerParameters;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateful: each call to request overwrites every field below, and the private handlers read those
 * fields instead of taking them as arguments, so they are only valid after request has filled them
 * for the current call.
 */
public class IPlatformDao implements IPlatformInterface {
	private Context mContext;
	/**
	 * Result holder returned by request. It is replaced by a new Response at the start of each
	 * call and receives at most one bean, through setBaseResponseBean, from whichever handler
	 * runs.
	 */
	protected Response mResponse;
	/**
	 * Index 0 of the area URL array; prefix for the content endpoints, whose paths come from
	 * string resources.
	 */
	private String baseUrl;
	/**
	 * Index 1 of the same array; account endpoints try this host first.
	 */
	private String preferredUrl;
	/**
	 * Index 2; used only when the reply from the preferred host equals the failure string.
	 */
	private String sparedUrl;
	/**
	 * Area value read from the simple store under DATA_PLAYER_AREA/AREA; it drives URL choice,
	 * username mapping and platform codes.
	 */
	private String playerArea;

	@Override
	public Response request(Request mRequest) {
		mContext = mRequest.getContext();
		mResponse = new Response();
		// The area is read again on every call, so an area saved between calls switches URLs and
		// app keys for the next request.
		playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
		// The array is read by position: 0 base, 1 preferred, 2 spare. An array shorter than three
		// entries throws ArrayIndexOutOfBoundsException here.
		String urls[] = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(mContext,playerArea);
		baseUrl = urls[0];
		preferredUrl = urls[1];
		sparedUrl = urls[2];
		// Type 5, and any value outside 1–4 and 6–11, falls to default, so the returned Response
		// carries no bean from this call.
		switch (mRequest.getRequestType()) {
		case 1:
			reqloginByEfun(mRequest);
			break;
		case 2:
			// third-party login is handled as a standard login
			reqloginByEfun(mRequest);
			break;
		case 3:
			reqHomeData(mRequest);
			break;
		case 7:
			reqRegisterByEfun(mRequest);
			break;
		case 8:
			reqForgetToFindPwd(mRequest);
			break;
		case 9:
			reqChangePwd(mRequest);
			break;
		case 6:
			reqCSform(mRequest);
			break;
		case 4:
			reqPlayerInfo(mRequest);
			break;
			
		case 10:
			reqEventInfoCreate(mRequest);
			break;
		case 11:
			reqUpLoadImage(mRequest);
			break;
		default:
			break;
		}

		return mResponse;
	}
	/**
	 * 正规登陆
	 * 
	 * @param mRequest
	 *            ReqLoginBean
	 * @return
	 */
	private Response reqloginByEfun(Request mRequest) {
		// The cast assumes types 1 and 2 carry a ReqLoginBean; any other bean type throws
		// ClassCastException.
		ReqLoginBean reqLoginBean = (ReqLoginBean) mRequest.getRequestBean();
		ListenerParameters mParameters = new ListenerParameters();
		// The raw username is mapped through the current area before sending, while the password
		// is passed unchanged.
		mParameters.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext,reqLoginBean.getUsername(),playerArea));
		mParameters.setPassword(reqLoginBean.getPassword());
		mParameters.setSystemVersion(EfunLocalUtil.getOsVersion());
		mParameters.setDeviceType(EfunLocalUtil.getDeviceType());
		mParameters.setReferrer(EfunLoginHelper.takeReferrer(mContext, ""));
		// Each device lookup runs twice, once for the null test and once for the value. A null
		// result is sent as an empty string instead.
		mParameters.setImei(EfunLocalUtil.getLocalImeiAddress(mContext)==null?"":EfunLocalUtil.getLocalImeiAddress(mContext));
		mParameters.setMac(EfunLocalUtil.getLocalMacAddress(mContext)==null?"":EfunLocalUtil.getLocalMacAddress(mContext));
		mParameters.setAndroidId(EfunLocalUtil.getLocalAndroidId(mContext)==null?"":EfunLocalUtil.getLocalAndroidId(mContext));
		mParameters.setAdvertisersName("");
        mParameters.setPartner("");
		// Positions used: 0 is the app key, and 1 serves as both game code and short name. Unlike
		// the other account calls, login sends no language from position 2.
		String[] platformInfo = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext,playerArea);
		mParameters.setAppKey(platformInfo[0]);
		EfunLogUtil.logI("efun", "reqloginByEfun=appKey set");
		mParameters.setGameCode(platformInfo[1]);
		mParameters.setGameShortName(platformInfo[1]);
		List<NameValuePair> listNameValuePairs = EfunParamsBuilder.buildLogin(mParameters);
		String requestUrl = preferredUrl+"standard_login.shtml";
		// The same parameter list is reused for the retry, so both hosts receive identical fields.
		String mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
		LoginParameters loginParameters = null;
		// Failure is detected by equality with whatever efunTransformToJSONStr(null) returns, not
		// by HTTP status. Example: the preferred host fails and the spare answers with valid JSON,
		// so the spare body is parsed. If both fail, nothing is parsed and mResponse holds no
		// login bean.
		if(mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
			requestUrl =  sparedUrl+"standard_login.shtml";
			mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
			if(!mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
				// loginParameters is still null here. The init method builds its own instance and
				// writes the bean straight into mResponse, which is why nothing is read back from
				// it.
				initLoginParams(loginParameters, mResponseStr);
			}
		}else{
			initLoginParams(loginParameters, mResponseStr);
		}
		return mResponse;
	}

	

	/**
	 * 注册账号
	 * 
	 * @param mRequest
	 * @return
	 */
	private Response reqRegisterByEfun(Request mRequest) {
		// Registration repeats the login flow but adds email, IP address, fixed partner, platform
		// and app-platform values, and the language from position 2.
		ReqRegisterBean reqRegisterBean = (ReqRegisterBean) mRequest.getRequestBean();
		ListenerParameters parameters = new ListenerParameters();
		parameters.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext,reqRegisterBean.getUsername(),playerArea));
		parameters.setPassword(reqRegisterBean.getPassword());
		parameters.setEmail(reqRegisterBean.getEmail());
		parameters.setSystemVersion(EfunLocalUtil.getOsVersion());
		parameters.setDeviceType(EfunLocalUtil.getDeviceType());
		parameters.setReferrer(EfunLoginHelper.takeReferrer(mContext, ""));
		parameters.setImei(EfunLocalUtil.getLocalImeiAddress(mContext)==null?"":EfunLocalUtil.getLocalImeiAddress(mContext));
		parameters.setMac(EfunLocalUtil.getLocalMacAddress(mContext)==null?"":EfunLocalUtil.getLocalMacAddress(mContext));
		parameters.setAndroidId(EfunLocalUtil.getLocalAndroidId(mContext)==null?"":EfunLocalUtil.getLocalAndroidId(mContext));
		parameters.setIp(EfunLocalUtil.getLocalIpAddress(mContext)==null?"":EfunLocalUtil.getLocalIpAddress(mContext));
		parameters.setAdvertisersName("");
        parameters.setPartner("efun");
        parameters.setPlatForm("android");
        parameters.setAppPlatform("e00000");
        String[] platformInfo = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext,playerArea);
        parameters.setAppKey(platformInfo[0]);
        EfunLogUtil.logI("efun", "reqRegisterByEfun=appKey set");
		parameters.setGameCode(platformInfo[1]);
		parameters.setLanguage(platformInfo[2]);
		parameters.setGameShortName(platformInfo[1]);
		// The register builder receives the fuller parameter set and posts to standard_register on
		// the preferred host, then on the spare host.
		List<NameValuePair> listNameValuePairs = EfunParamsBuilder.buildRegister(parameters);
		String requestUrl = preferredUrl+"standard_register.shtml";
		String mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
		LoginParameters loginParameters = null;
		if(mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
			requestUrl =  sparedUrl+"standard_register.shtml";
			mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
			if(!mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
				// The request bean is passed along so the register bean can carry the submitted
				// username and password back to the caller.
				initRegisterParams(loginParameters, mResponseStr,reqRegisterBean);
			}
		}else{
			initRegisterParams(loginParameters, mResponseStr,reqRegisterBean);
		}
		return mResponse;
	}

	/**
	 * 修改密码
	 * 
	 * @param mRequest
	 * @return
	 */
	private Response reqChangePwd(Request mRequest) {
		// The current password goes in the password field and the new one separately; no device
		// fields are attached for this call.
		ReqChangePwdBean reqChangePwdBean = (ReqChangePwdBean) mRequest.getRequestBean();
		ListenerParameters parameters = new ListenerParameters();
		parameters.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext,reqChangePwdBean.getUsername(),playerArea));
		parameters.setPassword(reqChangePwdBean.getLoginPassword());
		parameters.setNewPassword(reqChangePwdBean.getNewPassword());
		parameters.setAppPlatform("e00000");
		String[] platformInfo = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext,playerArea);
        parameters.setAppKey(platformInfo[0]);
        EfunLogUtil.logI("efun", "reqChangePwd=appKey set");
        parameters.setGameCode(platformInfo[1]);
        parameters.setLanguage(platformInfo[2]);
        parameters.setGameShortName(platformInfo[1]);
		// The change-password parameter builder, not the login one, decides which of these fields
		// are actually sent.
		List<NameValuePair> listNameValuePairs = EfunParamsBuilder.buildChagePwd(parameters);
		String requestUrl = preferredUrl+"standard_changePwd.shtml";
		String mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
		LoginParameters loginParameters = null;
		if(mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
			requestUrl =  sparedUrl+"standard_changePwd.shtml";
			mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
			if(!mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
				initChangePwdParams(loginParameters, mResponseStr);
			}
		}else{
			initChangePwdParams(loginParameters, mResponseStr);
		}
		return mResponse;
	}
	
	/**
	 * 忘记密码
	 * 
	 * @param mRequest
	 * @return
	 */
	private Response reqForgetToFindPwd(Request mRequest) {
		// Recovery identifies the account by the area-mapped username plus email; no password is
		// sent.
		ReqForgetToFindPwdBean reqForgetToFindPwdBean = (ReqForgetToFindPwdBean) mRequest.getRequestBean();
		ListenerParameters parameters = new ListenerParameters();
		parameters.setUserName(EfunPlayAreasChoiceUtils.getUserName(mContext,reqForgetToFindPwdBean.getUsername(),playerArea));
		parameters.setEmail(reqForgetToFindPwdBean.getEmail());
		parameters.setAppPlatform("e00000");
		String[] platformInfo = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext,playerArea);
        parameters.setAppKey(platformInfo[0]);
        EfunLogUtil.logI("efun", "reqForgetToFindPwd=appKey set");
        parameters.setGameCode(platformInfo[1]);
        parameters.setLanguage(platformInfo[2]);
        parameters.setGameShortName(platformInfo[1]);
		List<NameValuePair> listNameValuePairs = EfunParamsBuilder.buildForgetPwd(parameters);
		String requestUrl = preferredUrl+"standard_findPwdByEmail.shtml";
		String mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
		LoginParameters loginParameters = null;
		if(mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
			requestUrl =  sparedUrl+"standard_findPwdByEmail.shtml";
			mResponseStr = EfunHttpUtil.efunPostRequest(requestUrl, listNameValuePairs);
			if(!mResponseStr.equals(EfunJSONUtil.efunTransformToJSONStr(null))){
				initForgetToFindParams(loginParameters, mResponseStr);
			}
		}else{
			initForgetToFindParams(loginParameters, mResponseStr);
		}
		return mResponse;
	}
	
	
	/**
	 * http请求 玩法首页banner等数据
	 * 
	 * @param mRequest
	 * @return
	 */
	private Response reqHomeData(Request mRequest) {
		// The endpoint path comes from a string resource looked up by name and is appended to
		// baseUrl, not to the login hosts, and there is no spare-host retry.
		String path = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_home_all"));
		ReqAppInfoBean reqAppInfoBean = (ReqAppInfoBean) mRequest.getRequestBean();
		List<NameValuePair> postParams = reqAppInfoBean.buildPostParams();
		// An empty or null result from this post is treated as a timeout below, not as a parse
		// error.
		String result = EfunHttpUtil.efunExecutePostRequest(baseUrl + path, postParams);
		RespAppInfoBean mRespAppInfoBean = new RespAppInfoBean();
		try {
			// Returning inside try still runs finally, so the bean is attached anyway. Example: an
			// empty body gives code TIMEOUNT, the bean is set, and mResponse is returned.
			if (TextUtils.isEmpty(result)) {
				mRespAppInfoBean.setEfunCode("TIMEOUNT");
				return mResponse;
			}
			// The raw body is stored before parsing, so with malformed JSON the bean still keeps
			// the text alongside code ERROR.
			mRespAppInfoBean.setResponseJson2String(result);
			JSONObject jsonObject = new JSONObject(result);
			mRespAppInfoBean.parseJsonString2Bean(jsonObject);
			mRespAppInfoBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			mRespAppInfoBean.setEfunCode("ERROR");
		} finally {
			mResponse.setBaseResponseBean(mRespAppInfoBean);
		}
		return mResponse;
	}

	/**
	 * 请求CS系列
	 * 
	 * @param mRequest
	 * @return
	 */
	private Response reqCSform(Request mRequest) {
		String path = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_cs"));
		ReqCsBean mReqCsBean = (ReqCsBean) mRequest.getRequestBean();
		List<NameValuePair> postParams = mReqCsBean.buildPostParams();
		// Customer-service content follows the home-data pattern, but does not keep the raw body
		// on the bean.
		String result = EfunHttpUtil.efunExecutePostRequest(baseUrl + path, postParams);
		RespCsBean mRespCsBean = new RespCsBean();
		try {
			if (TextUtils.isEmpty(result)) {
				mRespCsBean.setEfunCode("TIMEOUNT");
				return mResponse;
			}
			JSONObject jsonObject = new JSONObject(result);
			mRespCsBean.parseJsonString2Bean(jsonObject);
			mRespCsBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			mRespCsBean.setEfunCode("ERROR");
		} finally {
			mResponse.setBaseResponseBean(mRespCsBean);
		}
		return mResponse;
	}
	/**
	 * 提交活动表单信息
	 * 
	 * @param mRequest
	 * @return Response
	 */
	private Response reqEventInfoCreate(Request mRequest) {
		// Event form submission makes a single attempt against baseUrl with the bean's standard
		// parameter set.
		String path = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_event_area_events_save_info"));
		ReqEventAreaBean mReqEventAreaBean = (ReqEventAreaBean) mRequest.getRequestBean();
		List<NameValuePair> postParams = mReqEventAreaBean.buildPostParams();
		String result = EfunHttpUtil.efunExecutePostRequest(baseUrl + path, postParams);
		RespEventAreaBean mRespEventAreaBean = new RespEventAreaBean();
		try {
			if (TextUtils.isEmpty(result)) {
				mRespEventAreaBean.setEfunCode("TIMEOUNT");
				return mResponse;
			}
			JSONObject jsonObject = new JSONObject(result);
			mRespEventAreaBean.parseJsonString2Bean(jsonObject);
			mRespEventAreaBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			mRespEventAreaBean.setEfunCode("ERROR");
		} finally {
			mResponse.setBaseResponseBean(mRespEventAreaBean);
		}
		return mResponse;
	}
	/**
	 * 活动上传图片
	 * 
	 * @param mRequest
	 * @return Response
	 */
	private Response reqUpLoadImage(Request mRequest) {
		String path = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_upload_area_event_image"));
		ReqEventAreaBean mReqEventAreaBean = (ReqEventAreaBean) mRequest.getRequestBean();
		// Image upload reuses ReqEventAreaBean but builds its image parameter set and posts to its
		// own resource path.
		List<NameValuePair> postParams = mReqEventAreaBean.buildPostImgParams();
		String result = EfunHttpUtil.efunExecutePostRequest(baseUrl + path, postParams);
		RespEventAreaImageBean mEventAreaImageBean = new RespEventAreaImageBean();
		try {
			if (TextUtils.isEmpty(result)) {
				mEventAreaImageBean.setEfunCode("TIMEOUNT");
				return mResponse;
			}
			JSONObject jsonObject = new JSONObject(result);
			mEventAreaImageBean.parseJsonString2Bean(jsonObject);
			mEventAreaImageBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			mEventAreaImageBean.setEfunCode("ERROR");
		} finally {
			mResponse.setBaseResponseBean(mEventAreaImageBean);
		}
		return mResponse;
	}

	
	/**
	 * 查询个人信息
	 * 
	 * @param mRequest
	 * @return
	 */
	private Response reqPlayerInfo(Request mRequest) {
		// Player-info lookup follows the same single-attempt pattern and stores the raw body as
		// well.
		String path = mContext.getString(EfunResourceUtil.findStringIdByName(mContext, "efun_platform_en_multi_url_peason_info"));
		ReqPlayerInfoBean mReqPlayerInfoBean = (ReqPlayerInfoBean) mRequest.getRequestBean();
		List<NameValuePair> postParams = mReqPlayerInfoBean.buildPostParams();
		String result = EfunHttpUtil.efunExecutePostRequest(baseUrl + path, postParams);
		RespPlayerInfoBean mRespPlayerInfoBean = new RespPlayerInfoBean();
		try {
			if (TextUtils.isEmpty(result)) {
				mRespPlayerInfoBean.setEfunCode("TIMEOUNT");
				return mResponse;
			}
			// Parsing happens before the raw text is stored, so malformed JSON leaves the raw
			// string unset, unlike home data.
			JSONObject jsonObject = new JSONObject(result);
			mRespPlayerInfoBean.setResponseJson2String(result);
			mRespPlayerInfoBean.parseJsonString2Bean(jsonObject);
			mRespPlayerInfoBean.setEfunCode("SUCCESS");
		} catch (Exception e) {
			mRespPlayerInfoBean.setEfunCode("ERROR");
		} finally {
			mResponse.setBaseResponseBean(mRespPlayerInfoBean);
		}
		return mResponse;
	}

	/**
	 * 登录返回信息，处理JSON，设置实体
	 * 
	 * @param loginParameters
	 * @param result
	 */
	private void initLoginParams(LoginParameters loginParameters, String result) {
		// The loginParameters argument is always null on entry; assigning it below only changes
		// this local copy, and the method reports through mResponse.
		try {
			JSONObject login = new JSONObject(result);
			// Fields are copied only when efunVerificationRequest accepts the object. Otherwise
			// loginParameters stays null and the null check below returns without setting a bean.
			if (EfunJSONUtil.efunVerificationRequest(login)) {
				loginParameters = new LoginParameters();
				// A missing or empty code, message or sign is stored as null rather than as an
				// empty string.
				loginParameters.setCode("".equals(login.optString("code", "")) ? null : login.optString("code"));
				loginParameters.setMessage("".equals(login.optString("message", "")) ? null : login.optString("message"));
				loginParameters.setSign("".equals(login.optString("sign", "")) ? null : login.optString("sign"));
				// A missing timestamp defaults to "0" and parses to 0L.
				loginParameters.setTimestamp(Long.parseLong("0".equals(login.optString("timestamp", "0")) ? "0" : login.optString("timestamp")));
				// The user id follows the same rule: a missing userid gives "0" and then 0L, while
				// userid "12345" gives 12345L.
				loginParameters.setUserId(Long.parseLong("0".equals(login.optString("userid", "0")) ? "0" : login.optString("userid")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (loginParameters == null) {// 响应未通过校验：同网络失败，不设结果
			return;
		}
		// The bean gets the fixed first argument 1 plus code, message and the user id as text. For
		// example 12345 becomes "12345", and a missing id becomes "0".
		RespLoginBean mRespLoginBean = new RespLoginBean(1, loginParameters.getCode(), loginParameters.getMessage(), loginParameters.getUserId() + "");
		mResponse.setBaseResponseBean(mRespLoginBean);
	}

	// 第三方登录
	private void initThirdLoginParams(LoginParameters loginParameters, String result) {
		
	}
	
	/**
	 * 修改密码
	 * 
	 * @param loginParameters
	 * @param result
	 */
	private void initChangePwdParams(LoginParameters loginParameters, String result) {
		// The whole response body is logged before parsing.
		EfunLogUtil.logI("efun", "changePWD===>"+result);
		try{
			JSONObject login = new JSONObject(result);
			if (EfunJSONUtil.efunVerificationRequest(login)) {
				loginParameters = new LoginParameters();
				loginParameters.setCode("".equals(login.optString("code", "")) ? null : login.optString("code"));
				loginParameters.setMessage("".equals(login.optString("message", "")) ? null : login.optString("message"));
			}
			}catch(JSONException e){
				e.printStackTrace();
			}
			if (loginParameters == null) {// 响应未通过校验：同网络失败，不设结果
				return;
			}
			// Only code and message are read for a password change; sign, timestamp and userid in
			// the reply are ignored.
			RespChangePwdBean mRespChangePwdBean = new RespChangePwdBean(loginParameters.getCode(), loginParameters.getMessage());
			mResponse.setBaseResponseBean(mRespChangePwdBean);
	}

	/**
	 * 注册账号初始化
	 * 
	 * @param loginParameters
	 * @param result
	 * @param req
	 */
	private void initRegisterParams(LoginParameters loginParameters, String result, ReqRegisterBean req) {
		// The body is logged, then parsed under the same verification rule and null defaults as
		// login.
		EfunLogUtil.logI("efun", "register===>"+result);
		try{
		JSONObject login = new JSONObject(result);
		if (EfunJSONUtil.efunVerificationRequest(login)) {
			loginParameters = new LoginParameters();
			loginParameters.setCode("".equals(login.optString("code", "")) ? null : login.optString("code"));
			loginParameters.setMessage("".equals(login.optString("message", "")) ? null : login.optString("message"));
			loginParameters.setSign("".equals(login.optString("sign", "")) ? null : login.optString("sign"));
			loginParameters.setTimestamp(Long.parseLong("0".equals(login.optString("timestamp", "0")) ? "0" : login.optString("timestamp")));
			loginParameters.setUserId(Long.parseLong("0".equals(login.optString("userid", "0")) ? "0" : login.optString("userid")));
		}
		}catch(JSONException e){
			e.printStackTrace();
		}
		if (loginParameters == null) {// 响应未通过校验：同网络失败，不设结果
			return;
		}
		// The server's code, message and user id are combined with the username and password that
		// were submitted, so the caller gets the credentials back without keeping them itself.
		RespRegisterBean mRespRegisterBean = new RespRegisterBean(loginParameters.getCode(), loginParameters.getMessage(), loginParameters.getUserId() + "",
				req.getUsername(), req.getPassword());
		mResponse.setBaseResponseBean(mRespRegisterBean);
	}
	
	/**
	 * 忘记密码
	 * 
	 * @param loginParameters
	 * @param result
	 */
	private void initForgetToFindParams(LoginParameters loginParameters, String result) {
		// Recovery replies are logged and checked under the same verification rule as password
		// change.
		EfunLogUtil.logI("efun", "forgetToFindPWD===>"+result);
		try{
		JSONObject login = new JSONObject(result);
		if (EfunJSONUtil.efunVerificationRequest(login)) {
			loginParameters = new LoginParameters();
			loginParameters.setCode("".equals(login.optString("code", "")) ? null : login.optString("code"));
			loginParameters.setMessage("".equals(login.optString("message", "")) ? null : login.optString("message"));
		}
		}catch(JSONException e){
			e.printStackTrace();
		}
		if (loginParameters == null) {// 响应未通过校验：同网络失败，不设结果
			return;
		}
		// Only code and message reach this bean; an unverified or unparsable reply leaves
		// mResponse without one.
		RespForgetToFindPwdBean mRespForgetToFindPwdBean = new RespForgetToFindPwdBean(loginParameters.getCode(), loginParameters.getMessage());
		mResponse.setBaseResponseBean(mRespForgetToFindPwdBean);
	}

}
