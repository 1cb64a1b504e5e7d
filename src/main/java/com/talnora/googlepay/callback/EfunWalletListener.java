/*
 * Receives a wallet bean through its single callback.
 */
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

public interface EfunWalletListener {
	void efunWallet(EfunBaseWalletBean walletBean);
}
