/*
 * Home page that lists the platform's games. initDatas sends request 3 with the uid and the
 * platform for the stored area. When it completes, requstFromService reads the kept controller and
 * refreshes GameAdapter, or shows a timeout or error toast. Both the page opening and a tap on the
 * games tab call initDatas.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.enmulti.game.adapter.GameAdapter;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.bean.ReqAppInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespAppInfoBean;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**
 * 首页：平台的游戏列表（请求 3）
 */
public class HomeFragment extends BaseFragment {
	private GameAdapter mAdapter;
	private CustomLoadingView mLoadingView;
	private IPlatController controller;
	private View[] mTabViews;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflate(inflater, container, "efun_platform_en_multi_home");
		mLoadingView = (CustomLoadingView) v.findViewById(getResId("loadingView"));
		mAdapter = new GameAdapter(mContext);
		((ListView) v.findViewById(getResId("home_list"))).setAdapter(mAdapter);
		// There is only one tab; tapping it sends the request again.
		mTabViews = new View[] { v.findViewById(getResId("home_tab_games")) };
		mTabViews[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				initDatas();
			}
		});
		initDatas();
		return v;
	}

	/** 标签页，第一个点击即刷新 */
	public View[] getViews() {
		return mTabViews;
	}

	@Override
	public void initDatas() {
		// The stored player area picks the platform value sent with the request.
		String area = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "AREA");
		// The controller is kept so requstFromService can read this request's response.
		controller = request(3, new ReqAppInfoBean(LoginInfoSaveUtil.getInstanse().getUid(),
				EfunPlayAreasChoiceUtils.getPlatform(mContext, area)), mLoadingView);
	}

	@Override
	public void requstFromService(int reqType) {
		// This cast relies on request 3 producing a RespAppInfoBean.
		RespAppInfoBean bean = (RespAppInfoBean) controller.getResponse().getBaseResponseBean();
		if (bean != null && "SUCCESS".equals(bean.getEfunCode())) {
			mAdapter.refresh(bean.getGameList());
		} else {
			// An efunCode of "TIMEOUNT" gets the timeout message; a null bean or any other code
			// gets the generic error.
			toast(bean != null && "TIMEOUNT".equals(bean.getEfunCode()) ? "en_multi_toast_timeout" : "en_multi_toast_error");
		}
	}
}
