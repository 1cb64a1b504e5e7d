/*
 * Carries requests from the login screens and results back to them. A screen fills a Request with
 * a type number and string values and passes it to sdkRequest, which subclasses override. Results
 * return through the static Response.change, which updates the most recently built Response and
 * notifies its Observers.
 */
package com.talnora.os.control;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

import java.util.Observable;

/**
 * 登录界面的请求入口，由字符串 efunLoginListenerName 指定的子类处理请求
 */
public class SdkManager {

	/**
	 * Static, so the one listener set through setEfunLoginListener is shared by every SdkManager
	 * instance and subclass.
	 */
	protected static OnEfunLoginListener mLoginListener;

	public static void setEfunLoginListener(OnEfunLoginListener listener) {
		mLoginListener = listener;
	}

	/** 处理登录界面的请求，由子类实现 */
	public void sdkRequest(Context context, Request request) {
		EfunLogUtil.logI("efun", "sdkRequest not handled: " + request.getRequestType());
	}

	public static class Request {
		private int requestType;
		private String[] contentValues;

		public int getRequestType() {
			return requestType;
		}

		public void setRequestType(int requestType) {
			this.requestType = requestType;
		}

		public String[] getContentValues() {
			return contentValues;
		}

		public void setContentValues(String[] contentValues) {
			this.contentValues = contentValues;
		}
	}

	/**
	 * 登录状态：最近创建的 Response 即当前登录界面的，状态改变时通知其观察者
	 */
	public static class Response extends Observable {
		private static Response current;
		private int status;
		private String code;
		private String[] inputs;

		public Response() {
			current = this;
		}

		/** 通知当前登录界面：status 为请求类型，code 为服务器返回码，inputs 为输入内容 */
		public static void change(int status, String code, String[] inputs) {
			// If no Response has been constructed yet, the change is dropped silently.
			if (current != null) {
				current.code = code;
				current.setStatus(status, inputs);
			}
		}

		public void setStatus(int status, String[] inputs) {
			this.status = status;
			this.inputs = inputs;
			// setChanged must come before notifyObservers; without it Observable skips the
			// notification.
			setChanged();
			notifyObservers();
		}

		public int getStatus() {
			return status;
		}

		public String getCode() {
			return code;
		}

		public String[] getInputs() {
			return inputs;
		}
	}
}
