package com.talnora.googlepay.bean;

/**
 * 支付结果：purchaseState 100000 = 已付款且经支付服务器验证
 */
public class EfunBaseWalletBean {

	public static final int SUCCESS = 100000;
	/** 未付款/取消 */
	public static final int UNPAID = 100001;
	/** 支付服务器验证失败 */
	public static final int CHECK_FAIL = 100002;

	private final int purchaseState;
	private final String sku;
	private final String message;

	public EfunBaseWalletBean(int purchaseState, String sku, String message) {
		this.purchaseState = purchaseState;
		this.sku = sku;
		this.message = message;
	}

	public int getPurchaseState() {
		return purchaseState;
	}

	public String getSku() {
		return sku;
	}

	public String getMessage() {
		return message;
	}
}
