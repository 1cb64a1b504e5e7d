/*
 * Hosts an SDK page flow in one activity. onCreate sets a ChildContent view, uses reflection to
 * create the SdkManager and AdsEventListener classes named in string resources, and places a
 * StackFragment tagged "STACK" in that view. Pages are then swapped inside that fragment's child
 * fragment manager through addFragment. A back press either pops that stack or, when the "LOGO"
 * child is visible, sends request type 12 and finishes. StatusObserver maps response statuses to
 * event callbacks, credential storage in "Efun.db", and either finishing or going back.
 */
package com.talnora.os.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.AdsEventListener;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.fragment.StackFragment;
import com.talnora.os.ui.view.ChildContent;

import java.util.Observable;
import java.util.Observer;

/**
 * 登录基础Activity
 */
public class PageContainer extends FragmentActivity {
	
	private StackFragment stack;
	private FragmentManager manager;
	protected SdkManager mManager;
	protected AdsEventListener mEvent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The container view is built before setContentView so that its layout id can be the
			// target of the STACK transaction below.
			ChildContent TabContent = new ChildContent(this, 789456);
			
			setContentView(TabContent);
			
			// The three reflection failures are only printed, so mManager or mEvent can stay null
			// and later callers then receive null.
			try {
				this.initSdkListner();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			
			// Tag "STACK" is the key every other method uses to find this fragment again through
			// findFragmentByTag.
			stack = new StackFragment();
			manager = this.getSupportFragmentManager();
			FragmentTransaction ft = manager.beginTransaction();
			ft.replace(TabContent.getLayoutId(), stack, "STACK");
			ft.commit();
	}
		
	public StackFragment getCurrentStackFragment(){
		return (StackFragment) manager.findFragmentByTag("STACK");
	}
	
	public void addFragment(Fragment f, String tag){
		// Pages go into the StackFragment's child manager and replace whatever sits in its child's
		// layout. Each step is added to the back stack, so goBack can undo it, and
		// commitAllowingStateLoss lets the commit run even after state has been saved.
		FragmentManager fm = ((StackFragment) manager.findFragmentByTag("STACK")).getChildFragmentManager();
		FragmentTransaction ftfr = fm.beginTransaction();
		ftfr.setCustomAnimations(EfunResourceUtil.findAnimIdByName(this, "fragment_enter_go"), EfunResourceUtil.findAnimIdByName(this, "fragment_exit_go"),
				EfunResourceUtil.findAnimIdByName(this, "fragment_enter_back"), EfunResourceUtil.findAnimIdByName(this, "fragment_exit_back"));
		ftfr.addToBackStack(null);
		ftfr.replace(stack.getChildFragment().getLayoutId(), f, tag);
		ftfr.commitAllowingStateLoss();
	}
	
	/* 同上，并把 values 作为 "data" 参数传给 fragment */
	public void addFragment(Fragment f, String tag, String values){
		FragmentManager fm = ((StackFragment) manager.findFragmentByTag("STACK")).getChildFragmentManager();
		Bundle bundle = new Bundle();
		bundle.putString("data", values);
		// Arguments are set before the transaction, so the new fragment can read "data" from
		// getArguments once attached.
		f.setArguments(bundle);
		FragmentTransaction ftfr = fm.beginTransaction();
		ftfr.setCustomAnimations(EfunResourceUtil.findAnimIdByName(this, "fragment_enter_go"), EfunResourceUtil.findAnimIdByName(this, "fragment_exit_go"),
				EfunResourceUtil.findAnimIdByName(this, "fragment_enter_back"), EfunResourceUtil.findAnimIdByName(this, "fragment_exit_back"));
		ftfr.addToBackStack(null);
		ftfr.replace(stack.getChildFragment().getLayoutId(), f, tag);
		ftfr.commitAllowingStateLoss();
	}
	
	@Override
	public void onBackPressed() {
		// When the LOGO child is not visible, the press pops one page through goBack. Otherwise
		// request type 12 goes to mManager and the activity finishes.
		Fragment fr = ((StackFragment) manager.findFragmentByTag("STACK")).getChildFragmentManager().findFragmentByTag("LOGO");		
		if (!fr.isVisible()) {
			this.getCurrentStackFragment().goBack();
		}else{
			//userClicked( request type 12)
			SdkManager.Request request=new SdkManager.Request();
 			request.setRequestType(12);
			mManager.sdkRequest(this, request);
			
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 1002 and 1005 are forwarded to the child tagged LOGO, and 1003 to the one
		// tagged BIND. Any other code goes only to super.
		if (resultCode == 1002 || resultCode == 1005) {
			Fragment fr = ((StackFragment) manager.findFragmentByTag("STACK")).getChildFragmentManager().findFragmentByTag("LOGO");
			fr.onActivityResult(requestCode, resultCode, data);
		} else if (resultCode == 1003) {
			Fragment fr = ((StackFragment) manager.findFragmentByTag("STACK")).getChildFragmentManager().findFragmentByTag("BIND");
			fr.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Each listener is created only while its field is null and only if its resource string is
	 * non-empty and starts with "com.". newInstance needs a public no-argument constructor. For
	 * example, a value of "org.x.Y" is skipped and leaves the field null.
	 */
	private void initSdkListner()throws IllegalAccessException, InstantiationException, ClassNotFoundException {
		if(mManager==null){
			String requestlistener = EfunResourceUtil.findStringByName(this, "efunLoginListenerName");
			if(!TextUtils.isEmpty(requestlistener) && requestlistener.startsWith("com.")){
				Class<SdkManager> clazz = (Class<SdkManager>) Class.forName(requestlistener);
				if (clazz != null) {
						mManager = clazz.newInstance();
						SdkManager.Response response=new SdkManager.Response();
						response.setStatus(0, null);
						response.addObserver(new StatusObserver());
				}
			}
		}
		
		if(mEvent==null){
			String eventlistener = EfunResourceUtil.findStringByName(this, "efunEventListenerName");
			if(!TextUtils.isEmpty(eventlistener) && eventlistener.startsWith("com.")){
				Class<AdsEventListener> clazz = (Class<AdsEventListener>) Class.forName(eventlistener);
				if (clazz != null) {
					mEvent = clazz.newInstance();
				}
			}
		}
	}
	
	private class StatusObserver implements Observer{
		@Override
		public void update(Observable observable, Object data) {
			int status=((SdkManager.Response) observable).getStatus();
			String code = ((SdkManager.Response) observable).getCode();
			String[] inputs = ((SdkManager.Response) observable).getInputs();
			// Statuses 1, 2, 3, 5, 6, 7 and 12 end the activity. Any other status goes back one
			// page instead.
			if(status == 1 || status == 7
					|| status == 2 || status == 3
					|| status == 5 || status == 6
					|| status == 12){
				// Status 12 never reaches mEvent. Status 1 always fires loginEvent, while other
				// finishing statuses choose by code: "1000" fires registerEvent, "1006" fires
				// loginEvent, and any other code fires nothing.
				if (mEvent != null && status != 12) {
					if(status == 1){
						mEvent.loginEvent(PageContainer.this, status);
					}else if(code.equals("1000")){
						mEvent.registerEvent(PageContainer.this, status);
					}else if(code.equals("1006")){
						mEvent.loginEvent(PageContainer.this, status);
					}
				}
				// Only statuses 1 and 7 store credentials, taking the password from inputs[1].
				if (status == 1
						|| status == 7) {
						saveInputsByEfunDES(inputs);
				}
				finishActivity();
			}else{
				// Status 8 stores credentials with the password taken from inputs[2] before going
				// back.
				if(status == 8){
					saveInputsByEfunDES(inputs, true);
				}
				StackFragment stackFragment = (StackFragment) getSupportFragmentManager().findFragmentByTag("STACK");
				stackFragment.goBack();
				
			}
		}
	}
	
	private void saveInputsByEfunDES(String[] inputs) {
		this.saveInputsByEfunDES(inputs, false);
	}
		
	/**
	 * Null inputs write nothing. Otherwise inputs[0] is the account, and the password is inputs[2]
	 * when resetting or inputs[1] when not, so the array must reach that index. The cipher is
	 * encryptEfunDES when isIC and encryptEfunData otherwise. Both values then go to
	 * LOGIN_USERNAME and LOGIN_PASSWORD in Efun.db.
	 */
	private void saveInputsByEfunDES(String[] inputs, boolean isResetPassword) {
		if (inputs != null) {
			//加密保存用户名和密码
			String accountStr = "";
			String passwordStr = "";
			if (isIC()) {
				accountStr = EfunCipher.encryptEfunDES(inputs[0]);
				if (isResetPassword) {
					passwordStr = EfunCipher.encryptEfunDES(inputs[2]);
				} else {
					passwordStr = EfunCipher.encryptEfunDES(inputs[1]);
				}
			} else {
				accountStr = EfunCipher.encryptEfunData(inputs[0]);
				if (isResetPassword) {
					passwordStr = EfunCipher.encryptEfunData(inputs[2]);
				} else {
					passwordStr = EfunCipher.encryptEfunData(inputs[1]);
				}
			}
			EfunDatabase.saveSimpleInfo(this, "Efun.db", "LOGIN_USERNAME", accountStr);
			EfunDatabase.saveSimpleInfo(this, "Efun.db", "LOGIN_PASSWORD", passwordStr);
		}
		
	}
	
	/**
	 * An empty or missing efunGameCode throws, so every save and decrypt path needs it set. The
	 * comparison ignores case, so "IC" and "ic" both return true.
	 */
	public boolean isIC() {
		String gameCode = EfunResourceUtil.findStringByName(this, "efunGameCode");
		if (TextUtils.isEmpty(gameCode)) {
			throw new NullPointerException("efunGameCode is null");
		}
		
		return gameCode.equalsIgnoreCase("ic");
	}
	
	public void finishActivity(){
		PageContainer.this.finish();
	}
	
	public SdkManager getSdkManager(){
		return mManager;
	}

	public void setSdkManager(SdkManager mManager) {
		this.mManager = mManager;
	}

	public AdsEventListener getEvent() {
		return mEvent;
	}

	public void setEvent(AdsEventListener mEvent) {
		this.mEvent = mEvent;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
