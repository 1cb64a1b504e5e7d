/*
 * DAO that unbinds a third-party account through efunBind. It logs the parameters and returns the
 * empty-input JSON when efunUserId or thirdPlateId is missing. Otherwise it posts the unbind form,
 * where an unset thirdPlate goes as an empty string.
 */
package com.talnora.platform.login.comm.dao.impl;

import android.text.TextUtils;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

/**
 * 第三方账号解除绑定（经 efunBind 调用）
 */
public class EfunThirdAccountUnbindThirdAccountImpl extends EfunBaseLoginDao {

	@Override
	public String efunBind() throws EfunException {
		super.efunBind();
		EfunLogUtil.logD(parameters.toString());
		if (TextUtils.isEmpty(parameters.getEfunUserId()) || TextUtils.isEmpty(parameters.getThirdPlateId())) {
			return emptyReturn();
		}
		return doRequest("thirdLogin_unbind.shtml", EfunParamsBuilder.buildUnbind(parameters));
	}
}
