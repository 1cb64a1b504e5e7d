/*
 * Base for the menu pages hosted by an activity that implements OnToggleListener. onAttach keeps
 * the context and the toggle listener. inflate loads a page layout and wires its title bar, and
 * request sends a platform request whose completion comes back through mObserver to
 * requstFromService. Subclasses keep the returned controller to read the response.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.BaseRequestBean;
import com.talnora.enmulti.game.interfaces.OnToggleListener;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

import java.util.Observable;
import java.util.Observer;

/**
 * 平台页面基类：请求结束后 mObserver 回调 requstFromService(请求类型)
 */
public abstract class BaseFragment extends Fragment {
	protected Context mContext;
	protected OnToggleListener mOnToggleListener;
	protected BaseTitleView mBaseTitleView;
	protected View mTitleLeftView;
	protected View mTitleRightView;

	protected Observer mObserver = new Observer() {
		@Override
		public void update(Observable observable, Object data) {
			// The data is the request type boxed as an Integer; any other type would throw
			// ClassCastException.
			requstFromService((Integer) data);
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		// The host activity must implement OnToggleListener, or attaching the fragment throws
		// ClassCastException.
		mOnToggleListener = (OnToggleListener) activity;
	}

	/** 载入页面数据 */
	public void initDatas() {
	}

	/** 请求返回后处理 */
	public void requstFromService(int reqType) {
	}

	protected void toast(String key) {
		Toast.makeText(mContext, EfunResourceUtil.findStringByName(mContext, key), Toast.LENGTH_SHORT).show();
	}

	protected int getResId(String name) {
		return EfunResourceUtil.findViewIdByName(mContext, name);
	}

	/** 载入布局，取标题栏，左键开关菜单 */
	protected View inflate(LayoutInflater inflater, ViewGroup container, String layout) {
		View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, layout), container, false);
		// Every layout passed to inflate must contain a BaseTitleView with the id title, because
		// its left and right views are read right away.
		mBaseTitleView = (BaseTitleView) v.findViewById(getResId("title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		mTitleRightView = mBaseTitleView.getRightView();
		mTitleLeftView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnToggleListener.toggle();
			}
		});
		return v;
	}

	/** 发出平台请求，结果回到 requstFromService */
	protected IPlatController request(int type, BaseRequestBean bean, CustomLoadingView loadingView) {
		Request request = new Request(mContext);
		request.setRequestType(type);
		request.setRequestBean(bean);
		IPlatController controller = new IPlatController(request, mObserver);
		controller.execute(loadingView);
		// The controller is returned rather than stored, so each subclass must keep it to read the
		// response in requstFromService.
		return controller;
	}
}
