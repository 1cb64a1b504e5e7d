/*
 * Runs one platform Request on an AsyncTask worker thread through IPlatformDao and shows the
 * loading view while it runs. Back on the UI thread it hides the view, stores the Response and
 * notifies the observer, which reads the result through getResponse.
 */
package com.talnora.enmulti.game.http;

import android.os.AsyncTask;
import android.view.View;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.enmulti.game.http.dao.IPlatformDao;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.response.Response;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;

import java.util.Observer;

/** 后台执行平台请求（显示加载框），完成后隐藏加载框并通知 observer（data 为请求类型） */
public class IPlatController extends AsyncTask<CustomLoadingView, Void, Response> {
	private Request mRequest;
	private Observer mObserver;
	private CustomLoadingView mLoadingView;
	private Response mResponse;

	public IPlatController(Request request, Observer observer) {
		mRequest = request;
		mObserver = observer;
	}

	@Override
	protected Response doInBackground(CustomLoadingView... views) {
		// The loading view is optional; when none is passed, nothing is shown.
		mLoadingView = views.length > 0 ? views[0] : null;
		// doInBackground does not run on the UI thread, so showing the view goes through
		// publishProgress, whose onProgressUpdate runs on the UI thread.
		publishProgress();
		try {
			return new IPlatformDao().request(mRequest);
		} catch (Exception e) {
			EfunLogUtil.logE("request " + mRequest.getRequestType() + " failed: " + e);
			// On failure an empty Response is returned. Its bean is null, so observers have to
			// check it.
			return new Response();
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPostExecute(Response response) {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
		mResponse = response;
		// The Observable argument is null, and the request type is the only sign of which request
		// finished. mResponse is set first, so getResponse already holds the result when update
		// runs.
		mObserver.update(null, mRequest.getRequestType());
	}

	public Response getResponse() {
		return mResponse;
	}
}
