/*
 * Sends an account-bind request: after the parent hook it validates the shared parameters, builds
 * form fields, posts them to the account-bind path and converts the reply to a JSON string. Null
 * parameters or fields yield null.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.List;

import org.apache.http.NameValuePair;

@Deprecated
public class EfunBindImpl extends EfunBaseLoginDao{

	@Override
	public String efunBind() throws EfunException {
		String loginResult = null;
		super.efunBind();
		if(parameters != null){
			EfunLogUtil.logD(parameters.toString());
			// A non-null check result replaces the request and is returned directly.
			if(checkUserAndPwd(parameters) != null){
				loginResult = checkUserAndPwd(parameters);
			}else{
				List<NameValuePair> paramsList = EfunParamsBuilder.buildBind(parameters);
				if(paramsList != null){
					String path = "standard_accountBind.shtml";
					String accountResult = doRequest(path, paramsList);
					loginResult = EfunJSONUtil.efunTransformToJSONStr(accountResult);
				}
			}
		}
		return loginResult;
	}
}
