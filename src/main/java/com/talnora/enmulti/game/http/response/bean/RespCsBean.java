/*
 * Customer-service question result; it adds nothing to the base response fields.
 */
package com.talnora.enmulti.game.http.response.bean;

/** 客服提问的结果 */
public class RespCsBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
}
