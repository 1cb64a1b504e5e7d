/*
 * Order bean that adds the purchased product id under "sku".
 */
package com.talnora.googlepay.bean;

/**
 * Google 支付订单
 */
public class GoogleOrderBean extends EfunBaseOrderBean {

	public void setSku(String v) {
		fields.put("sku", v);
	}
}
