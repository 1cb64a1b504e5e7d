/*
 * Sends a bind-email request: after the parent hook it checks the shared parameters, builds form
 * fields, posts them to the bind-email path and turns the reply into a JSON string. Returns null
 * if parameters or the built fields are null.
 */
package com.talnora.platform.login.comm.dao.impl;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

import java.util.List;

import org.apache.http.NameValuePair;

public class EfunBindEmailImpl extends EfunBaseLoginDao{

	@Override
	public String efunBindEmail() throws EfunException {
		String loginResult = null;
		super.efunBindEmail();
		if(parameters != null){
			EfunLogUtil.logD(parameters.toString());
			// A non-null check result is a validation reply returned instead of sending any
			// request.
			if(checkUserAndPwd(parameters) != null){
				loginResult = checkUserAndPwd(parameters);
			}else{
				List<NameValuePair> paramsList = EfunParamsBuilder.buildBindEmail(parameters);
				if(paramsList != null){
					String path = "standard_bindEmail.shtml";
					String accountResult = doRequest(path, paramsList);
					loginResult = EfunJSONUtil.efunTransformToJSONStr(accountResult);
				}
			}
		}
		return loginResult;
	}

}
