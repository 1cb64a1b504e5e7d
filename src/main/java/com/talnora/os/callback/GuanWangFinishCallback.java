/*
 * One shared instance holding a single listener for the web payment page closing. A new listener
 * replaces the previous one, and the getter returns null until one is set.
 */
package com.talnora.os.callback;

/**
 * 官网支付页面关闭回调（EfunWebClient 关闭时通知）
 */
public class GuanWangFinishCallback {

	private static final GuanWangFinishCallback instance = new GuanWangFinishCallback();
	private GuanWangFinishListener guanWangFinishListener;

	public interface GuanWangFinishListener {
		void onFinish();
	}

	public static GuanWangFinishCallback getInstance() {
		return instance;
	}

	public GuanWangFinishListener getGuanWangFinishListener() {
		return guanWangFinishListener;
	}

	public void setGuanWangFinishListener(GuanWangFinishListener guanWangFinishListener) {
		this.guanWangFinishListener = guanWangFinishListener;
	}
}
