/*
 * Sends a login request: after the parent hook it validates the shared parameters, builds form
 * fields, posts them to the login path and converts the reply to a JSON string. Null parameters or
 * fields yield null.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.List;

import org.apache.http.NameValuePair;

public class EfunLoginImpl extends EfunBaseLoginDao{

	@Override
	public String efunLogin() throws EfunException {
		String loginResult = null;
		super.efunLogin();
		if(parameters != null){
			EfunLogUtil.logD(parameters.toString());
			// A non-null check result is a validation reply returned without any request.
			if(checkUserAndPwd(parameters) != null){
				loginResult = checkUserAndPwd(parameters);
			}else{
				List<NameValuePair> paramsList = EfunParamsBuilder.buildLogin(parameters);
				if(paramsList != null){
					String path = "standard_login.shtml";
					String accountResult = doRequest(path, paramsList);
					loginResult = EfunJSONUtil.efunTransformToJSONStr(accountResult);
				}
			}
		}
		return loginResult;
	}

}
