/*
 * DAO for third-party login or registration through efunThirdPlatLoginOrReg. After logging the
 * parameters it returns the empty-input JSON unless both thirdPlateId and thirdPlate are set. It
 * then posts them with the common fields to thirdLogin_loginOrReg.shtml.
 */
package com.talnora.platform.login.comm.dao.impl;

import android.text.TextUtils;

import com.talnora.core.exception.EfunException;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.efun.EfunParamsBuilder;

/**
 * 第三方账号登录（首次即注册）
 */
public class EfunThirdPlatImpl extends EfunBaseLoginDao {

	@Override
	public String efunThirdPlatLoginOrReg() throws EfunException {
		super.efunThirdPlatLoginOrReg();
		EfunLogUtil.logD(parameters.toString());
		if (TextUtils.isEmpty(parameters.getThirdPlateId()) || TextUtils.isEmpty(parameters.getThirdPlate())) {
			return emptyReturn();
		}
		return doRequest("thirdLogin_loginOrReg.shtml", EfunParamsBuilder.buildThirdPlat(parameters));
	}
}
