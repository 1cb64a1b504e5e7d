package com.talnora.os.callback;

/**
 * Google 支付结果：OnSuccess 成功，OnOthers 其他（失败/未付款）
 */
public interface OnPayListener {
	void OnSuccess();

	void OnOthers();
}
