/*
 * Activity that shows one WebView page at the URL in the launching intent's EfunPayUtil.EXTRA_URL
 * extra. On destroy it tells the registered GuanWangFinishListener, if there is one.
 */
package com.talnora.os.google;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnora.googlepay.efuntask.EfunPayUtil;
import com.talnora.os.callback.GuanWangFinishCallback;

/**
 * 官网支付页面：WebView 打开 intent 中的支付地址，关闭时通知 GuanWangFinishCallback
 */
public class EfunWebClient extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(EfunPayUtil.EXTRA_URL));
	}

	@Override
	public void onBackPressed() {
		// Back first walks the page history, and the activity closes only once that history is
		// empty.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is read at destroy time, so one registered after the page opened is still
		// notified.
		GuanWangFinishCallback.GuanWangFinishListener l = GuanWangFinishCallback.getInstance().getGuanWangFinishListener();
		if (l != null) {
			l.onFinish();
		}
	}
}
