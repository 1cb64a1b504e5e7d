/*
 * Fragment that hosts a ChildContent container and, on first creation, places a logo page tagged
 * "LOGO" in it. It uses NormalLogoFragment when Controls reports platform login type 0 and the
 * other logo fragment otherwise. goBack pops the child back stack.
 */
package com.talnora.os.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.os.control.Controls;
import com.talnora.os.ui.fragment.logo.GoogleLogoFragment;
import com.talnora.os.ui.fragment.logo.NormalLogoFragment;
import com.talnora.os.ui.view.ChildContent;

/**
 * 登录界面的 fragment 栈，首页为 "LOGO"
 */
public class StackFragment extends Fragment {

	private ChildContent mChildContent;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mChildContent = new ChildContent(getActivity(), 789457);
		return mChildContent;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After a restore the child manager already holds the tagged page, so this check keeps a
		// second one from being added.
		if (getChildFragmentManager().findFragmentByTag("LOGO") == null) {
			Fragment logo = Controls.instance().getPlatformLoginType() == 0 ? new NormalLogoFragment() : new GoogleLogoFragment();
			// The logo page is added with replace and no addToBackStack, so goBack's popBackStack
			// never removes it.
			getChildFragmentManager().beginTransaction().replace(mChildContent.getLayoutId(), logo, "LOGO").commit();
		}
	}

	/** 子 fragment 的容器 */
	public ChildContent getChildFragment() {
		return mChildContent;
	}

	/** 返回上一页 */
	public void goBack() {
		getChildFragmentManager().popBackStack();
	}
}
