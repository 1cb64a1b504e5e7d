/*
 * Base for pages shown inside PageContainer. onCreateView picks up the assigned language and the
 * activity's SdkManager and event listener, then asks the subclass for its view. onActivityCreated
 * then runs initViews, initDatas and initListeners in that order. Helpers forward navigation to
 * the activity, resolve language-prefixed toast strings, and decrypt stored values with the same
 * cipher choice the activity uses for saving.
 */
package com.talnora.os.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	protected View mView;
	protected SdkManager mManager;
	protected AdsEventListener mEvent;
	protected String language;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = getActivity();
	}

	/** 获取Context */
	public Context mContext;

	/* 加载布局View */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Lower-cased here so it forms the prefix toast adds to resource names.
		language =Controls.instance().getAssignLanguage().toLowerCase();
		
		// These are copied each time the view is created, so a later setSdkManager or setEvent on
		// the activity reaches this fragment only when its view is created again.
		mManager=((PageContainer) getActivity()).getSdkManager();
		mEvent=((PageContainer) getActivity()).getEvent();
		
		mView = getContentView();
		return mView;
	}

	/* 布局View加载完毕 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initDatas();
		initListeners();
	}

	/* 加载内容布局View 供子类实现*/
	protected abstract View getContentView();

	/* 初始化控件 供子类实现*/
	protected abstract void initViews();

	/* 设置数据 供子类实现*/
	protected abstract void initDatas();

	/* 设置监听 供子类实现*/
	protected abstract void initListeners();

	/* 处理点击事件 供子类实现*/
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * 结束当前 Activity
	 */
	public void finishActivity() {
		getActivity().finish();
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public void startFragment(Fragment f, String tag){
		((PageContainer) getActivity()).addFragment(f, tag);
	}
	
	public void startFragment(Fragment f, String tag, String values){
		((PageContainer) getActivity()).addFragment(f, tag, values);
	}
	
	public void finishFragment(){
		((PageContainer) getActivity()).getCurrentStackFragment().goBack();
	}
	
	/**
	 * With language "en", the name "login_ok" is looked up as "en_login_ok". An empty language
	 * leaves the name unchanged.
	 */
	public void toast(String string){
		if(!TextUtils.isEmpty(language)){
			string = language+"_"+string;
		}
		int msg = EfunResourceUtil.findStringIdByName(mContext, string);
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
	
	String decryptEfunData(final String str) {
		// Null or empty input returns "" without decrypting. Otherwise isIC picks decryptEfunDES
		// or decryptEfunData, matching how the values were saved.
		return TextUtils.isEmpty(str) ? "" : ((PageContainer) getActivity()).isIC() ? EfunCipher.decryptEfunDES(str) : EfunCipher.decryptEfunData(str);
	}
	
	String[] decryptEfunData(final String[] str) {
		String[] efunDesDatas = new String[str.length];
		// Each element goes through the single-string overload, so null or empty items become "".
		for (int i = 0; i < str.length; i++) {
			efunDesDatas[i] = decryptEfunData(str[i]); 
		}
		return efunDesDatas;
	}
}
