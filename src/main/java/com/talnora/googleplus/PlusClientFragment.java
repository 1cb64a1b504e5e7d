/*
 * A headless fragment, found or added under a fixed tag, that holds a PlusClient for its activity.
 * signIn connects the client and passes it to the activity, which must implement
 * OnSignedInListener or the cast throws. handleOnActivityResult signs in again after a successful
 * result for the stored request code.
 */
package com.talnora.googleplus;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.plus.PlusClient;

/**
 * 管理 PlusClient 的无界面 fragment，登录完成后回调所在 Activity 的 OnSignedInListener
 */
public class PlusClientFragment extends Fragment {

	private static final String TAG_PLUS_CLIENT = "plusClientFragment";

	private PlusClient mPlusClient;
	/**
	 * Stays -1 until signIn stores a request code.
	 */
	private int mRequestCode = -1;

	public interface OnSignedInListener {
		void onSignedIn(PlusClient plusClient);
	}

	/** 取得 (或加入) activity 的 PlusClientFragment，activity 须实现 OnSignedInListener */
	public static PlusClientFragment getPlusClientFragment(FragmentActivity activity, String[] visibleActivities) {
		PlusClientFragment fragment = (PlusClientFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_PLUS_CLIENT);
		if (fragment == null) {
			fragment = new PlusClientFragment();
			activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG_PLUS_CLIENT).commit();
		}
		// Each call creates a new PlusClient, replacing any client the fragment held before.
		fragment.mPlusClient = new PlusClient(activity);
		return fragment;
	}

	/** 登录 Google 账号；完成后 (无账号时 getCurrentPerson() 为 null) 回调 onSignedIn */
	public void signIn(int requestCode) {
		mRequestCode = requestCode;
		if (!mPlusClient.isConnected()) {
			mPlusClient.connect();
		}
		((OnSignedInListener) getActivity()).onSignedIn(mPlusClient);
	}

	/** 处理登录授权界面的结果，授权成功则重新登录 */
	public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode) {
			// False tells the caller that the result belongs to some other request.
			return false;
		}
		if (resultCode == Activity.RESULT_OK) {
			signIn(requestCode);
		}
		return true;
	}
}
