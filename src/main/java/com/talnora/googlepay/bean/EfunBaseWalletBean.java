/*
 * An immutable purchase result holding one of three state codes: verified success, unpaid, or
 * failed server check.
 */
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

	public EfunBaseWalletBean(int purchaseState) {
		this.purchaseState = purchaseState;
	}

	public int getPurchaseState() {
		return purchaseState;
	}
}
