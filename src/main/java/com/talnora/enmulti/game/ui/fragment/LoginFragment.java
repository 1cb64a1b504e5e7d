/*
 * Login screen that sends the account and password as a type-1 request. On success it stores the
 * uid and name and broadcasts "efun.game.platform.toggle" to switch content. onCreateView binds
 * the views, wires links to the register, change-password and find-password activities, and clears
 * the inputs through initDatas. The request result arrives in requstFromService through the base
 * class observer. Registration and the hidden social login return through onActivityResult, where
 * a new registration is logged in at once with the returned credentials.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.contants.Constants.ActivityResult;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqLoginBean;
import com.talnora.enmulti.game.http.response.bean.RespLoginBean;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.ui.activity.AccountRegisterActivity;
import com.talnora.enmulti.game.ui.activity.ChangePasswordActivity;
import com.talnora.enmulti.game.ui.activity.FacebookActivity;
import com.talnora.enmulti.game.ui.activity.ForgetToFindPasswordActivity;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseDoubleUnLineTextView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseSingleUnLineTextView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**
 * 登录Fragment
 */
public class LoginFragment extends BaseFragment{

	private BaseInputView mInputView;
	private BaseSingleUnLineTextView registerAccount;
	private BaseDoubleUnLineTextView findPassword;
	private TextView registerAccountTV;
	private TextView changePwTV;
	private TextView findPwTV;
	private BaseButtonView mEfunLoginButton;
	private BaseButtonView mFacebookLoginButton;
	
	/**
	 * Built once in onCreateView with type 1 and shared by the button handler and
	 * onActivityResult; each attempt only swaps its request bean.
	 */
	private Request mRequest;
	private CustomLoadingView mLoadingView;
	
	/**
	 * Replaced on every attempt; requstFromService reads the response of the latest one.
	 */
	private IPlatController controller;
	
	private View rootView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =  inflater.inflate(
				EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_login"),
				container, false);
		rootView.setOnTouchListener(new IPlatOnTouchListener());
		mLoadingView = (CustomLoadingView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "loadingView"));
		mBaseTitleView = (BaseTitleView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "title"));
		mTitleLeftView = mBaseTitleView.getLeftView();
		if(mTitleLeftView != null){
			mTitleLeftView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                   mOnToggleListener.toggle();
                	}
            });
		}
		
		mInputView = (BaseInputView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext,
				"login_input"));
		
		mEfunLoginButton = (BaseButtonView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "login_by_efun_button"));
		
		mFacebookLoginButton = (BaseButtonView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "login_by_facebook_button"));
		// The social login button is hidden, so the user cannot trigger its click handler below.
		mFacebookLoginButton.setVisibility(View.GONE);
		
		registerAccount = (BaseSingleUnLineTextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "login_registration_account"));
		registerAccountTV = registerAccount.getRightItem();
		
		findPassword = (BaseDoubleUnLineTextView) rootView.findViewById(EfunResourceUtil.findViewIdByName(
				mContext, "login_find_password"));
		changePwTV =  findPassword.getLeftItem();
		findPwTV =  findPassword.getRightItem();
		
		mRequest = new Request(mContext);
		mRequest.setRequestType(1);
		mEfunLoginButton.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// values[0] is the account and values[1] the password. The account is checked
				// first, so when both are empty only the account toast shows.
				String[] values = mInputView.getContentValues();
				if(TextUtils.isEmpty(values[0])){
					toast("en_multi_toast_empty_account_register_account");
				}else if(TextUtils.isEmpty(values[1])){
					toast("en_multi_toast_empty_account_register_password");
				}else{
					ReqLoginBean bean = new ReqLoginBean(
							1,
							values[0],
							values[1]);
					mRequest.setRequestBean(bean);
					controller = new IPlatController(mRequest, mObserver);
					// The loading view is handed to the request, and the result is delivered to
					// requstFromService.
					controller.execute(mLoadingView);
				}
			}
		});
		
		mFacebookLoginButton.getButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getActivity(), FacebookActivity.class);
            	startActivityForResult(it, ActivityResult.START_FACEBOOK_LOGIN);
			}
		});
		
		changePwTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getActivity(), ChangePasswordActivity.class);
            	startActivity(it);
			}
		});
		registerAccountTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getActivity(), AccountRegisterActivity.class);
            	// Started for a result so that a successful registration can log in automatically
            	// in onActivityResult.
            	startActivityForResult(it, ActivityResult.ACCOUNT_REGISTER_START_ACTIVITY);
			}
		});
		
		findPwTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it = new Intent(getActivity(), ForgetToFindPasswordActivity.class);
            	startActivity(it);
			}
		});
		
		initDatas();
		return rootView;
	}

	/**
	 * Handles the login response, and a null bean shows a failure toast. The success code hides
	 * the keyboard, saves the uid and the typed account name, and broadcasts the toggle. Codes
	 * 1003, 1009 and 1010 share one generic toast, while 1001, 1002 and 1004 each have their own.
	 * Any other code shows nothing.
	 */
	@Override
	public void requstFromService(int reqType) {
		RespLoginBean bean = (RespLoginBean) controller.getResponse()
				.getBaseResponseBean();
		if(bean == null || bean.equals(null) || bean.equals("")){
			toast("efun_platform_en_multi_login_failure");
			return;
		}
		EfunLogUtil.logI("efun", "bean.getRespCode()"+bean.getRespCode());
		if(bean.getRespCode().equals(RespLoginBean.RESQ_LOGIN_SUCCESS)){
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
			
			// The stored user name comes from the input field, not the response, so the field must
			// still hold the submitted account.
			String[] values = mInputView.getContentValues();
			LoginInfoSaveUtil.getInstanse().setUid(bean.getUid());
			LoginInfoSaveUtil.getInstanse().setUserName(values[0]);
			EfunLogUtil.logI("efun", "Uid----->"+bean.getUid());
			EfunLogUtil.logI("efun", "UserName----->"+values[0]);
			//使用广播的方法操作内容显示
			Intent it = new Intent("efun.game.platform.toggle");
			// Only receivers holding the permission returned by togglePermission get this
			// broadcast.
			getActivity().sendBroadcast(it, EfunPlatformMainActivity.togglePermission(getActivity()));
			toast("efun_platform_en_multi_login_success");
		}
		if(bean.getRespCode().equals("1010")){
			toast("en_multi_toast_system_other_error");
		}
		if(bean.getRespCode().equals("1009")){
			toast("en_multi_toast_system_other_error");
		}
		if(bean.getRespCode().equals("1003")){
			toast("en_multi_toast_system_other_error");
		}
		if(bean.getRespCode().equals("1001")){
			toast("en_multi_toast_account_change_pwd_no_account");
		}
		if(bean.getRespCode().equals("1002")){
			toast("en_multi_toast_account_system_error");
		}
		if(bean.getRespCode().equals("1004")){
			toast("en_multi_toast_login_password_error");
		}
	}

	@Override
	public void initDatas() {
		// Empty strings for both fields reset the account and password inputs each time the view
		// is created.
		String[] etValues={"",""};
		mInputView.setContentValues(etValues);
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for a COMMON_FACEBOOK_LOGIN result from the social login request; its
        // extras "data" and "uname" carry the uid and user name, which are stored before the same
        // toggle broadcast.
        if (requestCode == ActivityResult.START_FACEBOOK_LOGIN && resultCode == ActivityResult.COMMON_FACEBOOK_LOGIN){
        	EfunLogUtil.logI("efun", "data"+data.toString());
        	String uid=data.getStringExtra("data");
    		String userName=data.getStringExtra("uname");
    		EfunLogUtil.logI("efun", "LoginFragmentFacebook--->uid------>"+uid+"-------userName-->"+userName);
    		LoginInfoSaveUtil.getInstanse().setUid(uid); 
    		LoginInfoSaveUtil.getInstanse().setUserName(userName);
    		Intent it = new Intent("efun.game.platform.toggle");
			getActivity().sendBroadcast(it, EfunPlatformMainActivity.togglePermission(getActivity()));
        }
        // After registration, the returned user name and password are written into the inputs,
        // read back and sent as a normal login. requstFromService then handles the result exactly
        // like a manual login, including taking the stored name from the field.
        if(requestCode == ActivityResult.ACCOUNT_REGISTER_START_ACTIVITY && resultCode == ActivityResult.ACCOUNT_REGISTER_NEW_ACCOUNT_SUCCESS){
        	EfunLogUtil.logI("efun", "register_data"+data.toString());
        	data.getStringExtra("uid");
    		String userName=data.getStringExtra("userName");
    		String passWord=data.getStringExtra("passWord");
    		String[] etValues={userName,passWord};
			mInputView.setContentValues(etValues);
			String[] values = mInputView.getContentValues();
			ReqLoginBean bean = new ReqLoginBean(
					1,
					values[0],
					values[1]);
			mRequest.setRequestBean(bean);
			controller = new IPlatController(mRequest, mObserver);
			controller.execute(mLoadingView);
        }
    }
}
