/*
 * Base for login DAOs. Every IEfunLoginDao method returns null here, and each subclass overrides
 * the one it serves, validates its parameters and calls doRequest. parameters must be set through
 * setParameters before any call; EfunBaseCmd does this in its constructor.
 */
package com.talnora.platform.login.comm.dao.impl;

import android.text.TextUtils;

import com.talnora.core.exception.EfunException;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.platform.login.comm.bean.ListenerParameters;
import com.talnora.platform.login.comm.dao.IEfunLoginDao;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 登录 DAO 基类：子类覆盖自己的接口方法，请求经 doRequest 发往登录服务器
 */
public abstract class EfunBaseLoginDao implements IEfunLoginDao {

	/** 输入为空时（不发请求）的返回 */
	static final String EMPTY_JSON = "{\"code\":\"1007\",\"message\":\"empty input\"}";

	protected ListenerParameters parameters;

	public void setParameters(ListenerParameters parameters) {
		this.parameters = parameters;
	}

	@Override
	public String efunLogin() throws EfunException {
		return null;
	}

	@Override
	public String efunRegister() throws EfunException {
		return null;
	}

	@Override
	public String efunThirdPlatLoginOrReg() throws EfunException {
		return null;
	}

	@Override
	public String efunBind() throws EfunException {
		return null;
	}

	@Override
	public String efunBindEmail() throws EfunException {
		return null;
	}

	@Override
	public String efunChangePwd() throws EfunException {
		return null;
	}

	@Override
	public String efunForgetPwdByEmail() throws EfunException {
		return null;
	}

	/** 账号或密码为空时返回错误 JSON，否则 null */
	protected String checkUserAndPwd(ListenerParameters params) {
		// A non-null result means stop: either userName or password is null or empty, and the
		// empty-input JSON should be returned as is.
		return TextUtils.isEmpty(params.getUserName()) || TextUtils.isEmpty(params.getPassword()) ? emptyReturn() : null;
	}

	protected String emptyReturn() {
		return EMPTY_JSON;
	}

	/** 先发首选地址，失败再发备用地址；都失败返回 EfunJSONUtil 的错误 JSON */
	protected String doRequest(String path, List<NameValuePair> params) {
		// The path is appended directly, so the base address must end with the separator the path
		// needs. Any non-null response, even an error body, is kept; only null moves on to the
		// spare address.
		String result = EfunHttpUtil.efunExecutePostRequest(parameters.getPreferredUrl() + path, params);
		if (result == null) {
			result = EfunHttpUtil.efunExecutePostRequest(parameters.getSparedUrl() + path, params);
		}
		return EfunJSONUtil.efunTransformToJSONStr(result);
	}
}
