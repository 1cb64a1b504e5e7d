/*
 * Shows a NormalLogoView whose buttons send an SdkManager request of type 2, start
 * FacebookActivity for a result, or open a LoginFragment, while its back image closes this
 * fragment. An activity that returns result code 1002 with a non-empty "data" extra triggers a
 * type 3 request carrying that string as its only content value.
 */
package com.talnora.os.ui.fragment.logo;

import android.content.Intent;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.fragment.BaseFragment;
import com.talnora.os.ui.fragment.LoginFragment;
import com.talnora.os.ui.view.logo.NormalLogoView;

public class NormalLogoFragment extends BaseFragment {

	private NormalLogoView mNormalLogoView;
	
	@Override
	protected View getContentView() {
		return new NormalLogoView(mContext);
	}

	@Override
	protected void initViews() {
		// The cast relies on getContentView having built mView as a NormalLogoView.
		mNormalLogoView = (NormalLogoView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mNormalLogoView.getMacButton().setOnClickListener(this);
		mNormalLogoView.getFacebookButton().setOnClickListener(this);
		mNormalLogoView.getForMoreButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mNormalLogoView.getBackIV()) {
			finishFragment();
		} else if (v == mNormalLogoView.getMacButton()) {
			SdkManager.Request mRequest = new SdkManager.Request();
			mRequest.setRequestType(2);
			mManager.sdkRequest(mContext, mRequest);
		} else if (v == mNormalLogoView.getFacebookButton()) {
			startActivityForResult(new Intent(mContext, FacebookActivity.class), 4031);
		} else if (v == mNormalLogoView.getForMoreButton()) {
			startFragment(new LoginFragment(), "LOGIN");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not read here, and other result codes, such as 1005, send nothing.
		if (resultCode == 1002) {
			String thirdPlateId = data.getStringExtra("data");
			// A null or empty extra stops the request.
			if (thirdPlateId!=null && !"".equals(thirdPlateId)) {
				String[] values = new String[] { thirdPlateId };
				SdkManager.Request mRequest = new SdkManager.Request();
				mRequest.setRequestType(3);
				mRequest.setContentValues(values);
				mManager.sdkRequest(mContext, mRequest);
			}
		}
	}
}
