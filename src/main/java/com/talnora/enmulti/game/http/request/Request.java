/*
 * Bundles the context, numeric request type and parameter bean for one platform call. The type
 * stays 0 until setRequestType is called, and IPlatController passes it to its observer when the
 * call ends.
 */
package com.talnora.enmulti.game.http.request;

import android.content.Context;

import com.talnora.enmulti.game.http.request.bean.BaseRequestBean;

/** 平台请求：类型（见 IPlatformDao.request）+ 请求参数 */
public class Request {
	private Context context;
	private int requestType;
	private BaseRequestBean requestBean;

	public Request(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public BaseRequestBean getRequestBean() {
		return requestBean;
	}

	public void setRequestBean(BaseRequestBean requestBean) {
		this.requestBean = requestBean;
	}
}
