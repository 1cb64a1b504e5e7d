/*
 * Shows a fullscreen, landscape purchase confirmation screen and starts an in-app purchase for one
 * product code through the BaseBillActivity hooks it overrides. initGoogleOrderBean reads the
 * caller's intent extras into fields and fills the shared orderBean, and initSku builds the
 * product list around paramSku. initView shows paramMoney and paramWing, and the buy button uses
 * paramSku, so these values appear only if initGoogleOrderBean has already run. Cancel closes the
 * screen, and buy passes paramSku to startPurchase.
 */
package com.talnora.os.google;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.googlepay.BaseBillActivity;
import com.talnora.googlepay.bean.GoogleOrderBean;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.os.constant.AppUiConfiguration;
import com.talnora.os.control.Controls;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BillingActivity extends BaseBillActivity{

	private TextView moneyTextView;
	private TextView runestoneTextView;
	
	private String prefix;

	private TextView txtOne;
	private TextView txtTwo;
	private TextView txtThree;
	private TextView txtFour;
	private TextView btncacle;
	private TextView btnenter;

	private String userId,creditId,serverCode;
	private String paramSku;
	private String paramWing;
	private String paramMoney;
	private String efunLevel,efunRole,remark;
	
	private LinearLayout cancleLayout;
	private LinearLayout enterLayout;
	
	/**
	 * One order bean for the activity's lifetime; initGoogleOrderBean fills it in place and
	 * returns this same instance.
	 */
	GoogleOrderBean orderBean = new GoogleOrderBean();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On Android, window features must be requested before setContentView, so this step and
		// the fullscreen flag come before the layout is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(EfunResourceUtil.findLayoutIdByName(this, "efun_activity_billing"));
		
		initView();
		
		// Cancelling only finishes the activity, with no purchase call or result sent back.
		cancleLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		enterLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The sku is checked again at click time, so an empty paramSku throws here instead
				// of reaching startPurchase.
				if(StringUtils.isEmpty(paramSku)){
					throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
				}
				startPurchase(paramSku);
			}
		});
	}
	
	private void initView(){
		txtOne = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,"text_one"));
		txtTwo = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,"text_two"));
		txtThree = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,"text_three"));
		txtFour = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,"text_four"));
		btncacle = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,"cancel"));
		btnenter = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,"enter"));
		btncacle.setTextColor(Color.WHITE);
		btnenter.setTextColor(Color.WHITE);
		// The lowercased language code becomes a prefix for string resource names, for example
		// "EN" becomes "en_text_one" and "en_buy". If the prefix is empty, the layout's own texts
		// stay as they are.
		prefix = Controls.instance().getAssignLanguage();
		prefix = prefix.toLowerCase();
		if(StringUtils.isNotEmpty(prefix)){
			txtOne.setText(EfunResourceUtil.findStringIdByName(this,prefix+"_text_one"));
			txtTwo.setText(EfunResourceUtil.findStringIdByName(this,prefix+"_text_two"));
			txtThree.setText(EfunResourceUtil.findStringIdByName(this,prefix+"_text_three"));
			txtFour.setText(EfunResourceUtil.findStringIdByName(this,prefix+"_text_four"));
			btncacle.setText(EfunResourceUtil.findStringIdByName(this,prefix+"_cancel"));
			btnenter.setText(EfunResourceUtil.findStringIdByName(this,prefix+"_buy"));
		}
		
		moneyTextView = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,("money_text_view")));
		// paramMoney and paramWing are filled only by initGoogleOrderBean, so these views show
		// them only if that hook ran before initView.
		moneyTextView.setText(paramMoney);
		
		runestoneTextView = (TextView) findViewById(EfunResourceUtil.findViewIdByName(this,("runestone_text_view")));
		runestoneTextView.setText(paramWing);
		
		cancleLayout = (LinearLayout) findViewById(EfunResourceUtil.findViewIdByName(this,"cancelLayout"));
		enterLayout = (LinearLayout) findViewById(EfunResourceUtil.findViewIdByName(this,"enterLayout"));
	}
	
	//初始化商品内购码列表
	@Override
	protected List<String> initSku() {

		// Seven fixed product codes are listed, and paramSku is added only when it is not already
		// among them. For example, "paytwo" leaves 7 entries, while "payseven" makes 8.
		List<String> skuList = new ArrayList<String>();
		skuList.add("payone");
		skuList.add("paytwo");
		skuList.add("paythree");
		skuList.add("payfour");
		skuList.add("payfive");
		skuList.add("paysix");
		skuList.add("paymonthcard");
		if(StringUtils.isEmpty(paramSku)){
			throw new RuntimeException("paramSku设置错误,不能为null或\"\"");
		}else{
			if(!skuList.contains(paramSku)){
				skuList.add(paramSku);
			}
		}
		return skuList;
	}

	@Override
	protected GoogleOrderBean initGoogleOrderBean() {

		EfunLogUtil.logI("execute initOrderBean");
		Bundle b = getIntent().getExtras();
		
		userId = b.getString("userId");
		creditId = b.getString("creditId");
		serverCode = b.getString("serverCode");
		paramSku = b.getString("paramSku");
		paramWing = b.getString("paramWing");
		paramMoney = b.getString("paramMoney");
		efunLevel = b.getString("efunLevel");
		efunRole = b.getString("efunRole");
		remark = b.getString("remark");
		// The default pay-from value is replaced only when the channel is enabled and reports a
		// non-empty value. An empty channel value falls back to the default.
		String payfrom = "efun";
		if(AppUiConfiguration.getChannelEnable(this)){
			payfrom = AppUiConfiguration.getChannelPayFrom(this);
			if(StringUtils.isEmpty(payfrom)){
				payfrom = "efun";
			}
		}
		orderBean.setPayFrom(payfrom);
		orderBean.setUserId(userId);
		orderBean.setCreditId(creditId);
		orderBean.setServerCode(serverCode);
		orderBean.setSku(paramSku);
		orderBean.setEfunLevel(efunLevel);
		orderBean.setEfunRole(efunRole);
		orderBean.setRemark(remark);//透传订单号
		// The language is stored as returned, not lowercased as it is for the resource prefix in
		// initView.
		orderBean.setLanguage(Controls.instance().getAssignLanguage());
		
		EfunLogUtil.logI("userId: "+userId+"  creditId: "+creditId+"  serverCode: "+serverCode+"  paramSku:"+paramSku+
				"  level:"+efunLevel+"  role:"+efunRole+"  remark:"+remark+"  language  "+Controls.instance().getAssignLanguage());
		return orderBean;
	}

	@Override
	protected WebOrderBean initWebOrderBean() {
		return null;
	}
	@Override
	protected void initPay(){
		// The preferred and spare pay URLs are set only when a URL bean exists. Otherwise neither
		// setter is called.
		UrlBean urlBean = EfunDynamicUrl.getUrlBean(this);
		if(urlBean != null){
			setPayPreferredUrl(urlBean.getEfunPayPreferredUrl());
			setPaySpareUrl(urlBean.getEfunPaySpareUrl());
		}
	}
}
