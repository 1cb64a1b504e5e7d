/*
 * Requests a password reset by email: after the parent hook it checks the shared parameters,
 * builds form fields, posts them to the find-password path and converts the reply to a JSON
 * string. Null parameters or fields give null.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;
import com.talnora.platform.login.comm.utils.LoinStringUtil;

import java.util.List;

import org.apache.http.NameValuePair;

public class EfunForgetPwdImpl extends EfunBaseLoginDao{

	@Override
	public String efunForgetPwdByEmail() throws EfunException {
		String loginResult = null;
		super.efunForgetPwdByEmail();
		if(parameters != null){
			EfunLogUtil.logD(parameters.toString());
			// Unlike the other requests, user name and password are not checked here; only
			// isAllEmpty on user name and email decides whether emptyReturn is sent back instead
			// of a request.
			if(LoinStringUtil.isAllEmpty(parameters.getUserName(),parameters.getEmail())){
				loginResult = emptyReturn();
			}else{
				List<NameValuePair> paramsList = EfunParamsBuilder.buildForgetPwd(parameters);
				if(paramsList != null){
					String path = "standard_findPwdByEmail.shtml";
					String accountResult = doRequest(path, paramsList);
					loginResult = EfunJSONUtil.efunTransformToJSONStr(accountResult);
				}
			}
		}
		return loginResult;
	}

}
