/*
 * Base for the platform's stand-alone screens. onCreate hides the title bar, inflates the layout
 * named by xml() and then calls onCreateView. Form screens set up the shared form with initForm,
 * read it with formValues, and send it with request. When the controller finishes, mObserver calls
 * requstFromService, where result() reads the latest response. mController holds the most recent
 * request, so it is the only one result() can see.
 */
package com.talnora.enmulti.game.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.BaseRequestBean;
import com.talnora.enmulti.game.http.response.bean.BaseResponseBean;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

import java.util.Observable;
import java.util.Observer;

/**
 * 平台 Activity 基类：载入 xml() 指定的布局后调用 onCreateView()
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
	protected Context mContext;
	protected BaseInputView mInputView;
	protected IPlatController mController;

	/**
	 * The controller notifies with the request type boxed as an Integer; any other data type would
	 * throw ClassCastException here.
	 */
	protected Observer mObserver = new Observer() {
		@Override
		public void update(Observable observable, Object data) {
			requstFromService((Integer) data);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// requestWindowFeature must come before setContentView, which is why it runs before the
		// layout is loaded.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(EfunResourceUtil.findLayoutIdByName(this, xml()));
		// onCreateView runs after the layout is set, so subclasses can look up views in it.
		onCreateView();
	}

	/** 布局名 */
	public abstract String xml();

	public abstract void onCreateView();

	@Override
	public void onClick(View v) {
	}

	/** 请求返回后处理 */
	public void requstFromService(int requestType) {
	}

	protected void toast(String key) {
		Toast.makeText(this, EfunResourceUtil.findStringByName(this, key), Toast.LENGTH_SHORT).show();
	}

	/** 表单页（布局 efun_platform_en_multi_form）：输入框提示取自数组 hints，标题左键返回，按钮提交 */
	protected void initForm(String hints) {
		// The layout must contain form_input, form_submit and title views of these types, and
		// hints must name a string array resource.
		mInputView = (BaseInputView) findViewById(EfunResourceUtil.findViewIdByName(this, "form_input"));
		mInputView.setHints(getResources().getStringArray(EfunResourceUtil.findArrayIdByName(this, hints)));
		((BaseButtonView) findViewById(EfunResourceUtil.findViewIdByName(this, "form_submit"))).getButton().setOnClickListener(this);
		((BaseTitleView) findViewById(EfunResourceUtil.findViewIdByName(this, "title"))).getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 表单各栏的值；有空栏时提示并返回 null */
	protected String[] formValues() {
		// Fields are checked in order, and the check stops at the first empty one, so only one
		// toast is shown.
		String[] values = mInputView.getContentValues();
		for (String value : values) {
			if (TextUtils.isEmpty(value)) {
				toast("en_multi_toast_empty_field");
				return null;
			}
		}
		return values;
	}

	protected void request(int type, BaseRequestBean bean) {
		Request request = new Request(this);
		request.setRequestType(type);
		request.setRequestBean(bean);
		// Each call replaces mController, so result() reads only the response of the last request
		// sent.
		mController = new IPlatController(request, mObserver);
		// The layout must contain a CustomLoadingView with the id loadingView.
		mController.execute((CustomLoadingView) findViewById(EfunResourceUtil.findViewIdByName(this, "loadingView")));
	}

	/** 显示服务端的结果，成功（1000）时返回它，否则 null */
	protected BaseResponseBean result() {
		// Call this only after a request has completed; before the first request() call,
		// mController is null.
		BaseResponseBean bean = mController.getResponse().getBaseResponseBean();
		if (bean == null) {
			toast("en_multi_toast_error");
			return null;
		}
		// The server's message is shown for both success and failure codes.
		Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
		// Only the code "1000" counts as success; any other code, like a missing bean, returns
		// null.
		return "1000".equals(bean.getCode()) ? bean : null;
	}
}
