/*
 * Event sign-up save result; it adds nothing to the base response fields.
 */
package com.talnora.enmulti.game.http.response.bean;

/** 活动报名保存的结果 */
public class RespEventAreaBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
}
