/*
 * Shows a GoogleLogoView and turns its button clicks into login actions. One button sends an
 * SdkManager request of type 2 directly. Two buttons start activities for a result, one opens a
 * LoginFragment, and the back image closes this fragment. When an activity comes back with result
 * code 1002 or 1005 and a non-empty "data" extra, that string is sent on as an SdkManager request
 * through the inherited mManager.
 */
package com.talnora.os.ui.fragment.logo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.GooglePlusLoginActivity;
import com.talnora.os.ui.fragment.BaseFragment;
import com.talnora.os.ui.fragment.LoginFragment;
import com.talnora.os.ui.view.logo.GoogleLogoView;

public class GoogleLogoFragment extends BaseFragment {

	private GoogleLogoView mGoogleLogoView;
	
	@Override
	protected View getContentView() {
		return new GoogleLogoView(mContext);
	}

	@Override
	protected void initViews() {
		// The cast relies on getContentView having built mView as a GoogleLogoView.
		mGoogleLogoView = (GoogleLogoView) mView;
	}

	@Override
	protected void initDatas() {
		
	}

	@Override
	protected void initListeners() {
		mGoogleLogoView.getMacButton().setOnClickListener(this);
		mGoogleLogoView.getFacebookButton().setOnClickListener(this);
		mGoogleLogoView.getForMoreButton().setOnClickListener(this);
		mGoogleLogoView.getGoogleButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mGoogleLogoView.getBackIV()) {
			finishFragment();
		} else if (v == mGoogleLogoView.getMacButton()) {
			SdkManager.Request mRequest = new SdkManager.Request();
			mRequest.setRequestType(2);
			mManager.sdkRequest(mContext, mRequest);
		} else if (v == mGoogleLogoView.getFacebookButton()) {
			startActivityForResult(new Intent(mContext, FacebookActivity.class), 4031);
		} else if (v == mGoogleLogoView.getForMoreButton()) {
			startFragment(new LoginFragment(), "LOGIN");
		} else if (v == mGoogleLogoView.getGoogleButton()) {
			startActivityForResult(new Intent(mContext, GooglePlusLoginActivity.class), 4032);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is tested and requestCode is never read, so the branch does not depend
		// on which of the two launched activities returned.
		if (resultCode == 1005 || resultCode == 1002) {
			String thirdPlateId = data.getStringExtra("data");
			if (!TextUtils.isEmpty(thirdPlateId)) {
				String[] values = new String[] { thirdPlateId };
				SdkManager.Request mRequest = new SdkManager.Request();
				// For example, resultCode 1002 gives request type 3 and 1005 gives type 5, with
				// the extra as the single content value.
				mRequest.setRequestType(resultCode == 1002 ? 3 : 5);
				mRequest.setContentValues(values);
				mManager.sdkRequest(mContext, mRequest);
			}
		}
	}
}
