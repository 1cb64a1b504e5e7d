/*
 * Order bean that adds a "payType" parameter for web payment.
 */
package com.talnora.googlepay.bean;

/**
 * 官网（web）支付订单
 */
public class WebOrderBean extends EfunBaseOrderBean {

	public void setPayType(String v) {
		fields.put("payType", v);
	}
}
