/*
 * One shared instance holding a single Facebook share listener; setting a new listener replaces
 * the old one, and it is null until set.
 */
package com.talnora.os.callback;

/**
 * Facebook 分享结果回调（由 EfunPlatform.efunFbShareResult 通知）
 */
public class FbFeedCallback {

	private static final FbFeedCallback instance = new FbFeedCallback();
	private FbFeedListener fbFeedListener;

	public interface FbFeedListener {
		void onSuccess();

		void onFail();
	}

	public static FbFeedCallback getInstance() {
		return instance;
	}

	public FbFeedListener getFbFeedListener() {
		return fbFeedListener;
	}

	public void setFbFeedListener(FbFeedListener fbFeedListener) {
		this.fbFeedListener = fbFeedListener;
	}
}
