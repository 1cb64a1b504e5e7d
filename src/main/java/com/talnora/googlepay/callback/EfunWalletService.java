/*
 * One shared instance collects payment listeners and hands a result to every listener registered
 * at that moment.
 */
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把支付结果交给监听者；每个监听者只为一笔支付，交付或支付页关闭后移除
 */
public class EfunWalletService {

	private static final EfunWalletService instance = new EfunWalletService();
	private final List<EfunWalletListener> listeners = new ArrayList<EfunWalletListener>();

	public static EfunWalletService getInstance() {
		return instance;
	}

	public synchronized void addWalletListeners(EfunWalletListener listener) {
		listeners.add(listener);
	}

	public synchronized void clearWalletListeners() {
		listeners.clear();
	}

	public void putWallet(EfunBaseWalletBean bean) {
		List<EfunWalletListener> ls;
		synchronized (this) {
			// Copying and clearing under the lock, then calling outside it, lets listeners
			// register again without deadlock and gives each listener the result only once.
			ls = new ArrayList<EfunWalletListener>(listeners);
			listeners.clear();
		}
		for (EfunWalletListener l : ls) {
			l.efunWallet(bean);
		}
	}
}
