/*
 * Event image upload result; it adds no fields or parsing of its own to the base response.
 */
package com.talnora.enmulti.game.http.response.bean;

/** 活动图片上传的结果，msg 为图片地址 */
public class RespEventAreaImageBean extends BaseResponseBean {
	private static final long serialVersionUID = 1L;
}
