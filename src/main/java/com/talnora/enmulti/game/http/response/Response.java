/*
 * Wraps the parsed reply of one platform request. The bean stays null until set, as in the
 * Response that IPlatController returns on failure.
 */
package com.talnora.enmulti.game.http.response;

import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;

/** 平台请求的结果 */
public class Response {
	private BaseResponseBean baseResponseBean;

	public BaseResponseBean getBaseResponseBean() {
		return baseResponseBean;
	}

	public void setBaseResponseBean(BaseResponseBean baseResponseBean) {
		this.baseResponseBean = baseResponseBean;
	}
}
