/*
 * Sends form POSTs and returns the response text. efunExecutePostRequest builds a fresh client on
 * every call, with only the http scheme registered and 15-second connect and read timeouts. It
 * posts the UTF-8 form and returns the body only on status 200, and null otherwise.
 * efunPostRequest wraps that result, so its callers always get a JSON object string.
 */
package com.talnora.core.http;

import com.talnora.core.tools.EfunJSONUtil;
import com.talnora.core.tools.EfunLogUtil;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class EfunHttpUtil {

	/**
	 * Milliseconds; used for both the connect timeout and the socket read timeout.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * POST 表单（UTF-8），返回响应内容；失败（异常或非 200）返回 null
	 */
	public static String efunExecutePostRequest(String url, List<NameValuePair> params) {
		// 只注册 http：框架自带的旧 org.apache.http.conn.ssl 类使 4.5 的 SSL 工厂无法初始化
		CloseableHttpClient client = HttpClients.custom()
				.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory> create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
				.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build()).build();
		try {
			HttpPost post = new HttpPost(url);
			// With null params the POST is sent with no body.
			if (params != null) {
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			}
			HttpResponse response = client.execute(post);
			// The body is read before the status is checked, so a non-200 reply is still consumed;
			// a 404 page, for example, then yields null.
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			return response.getStatusLine().getStatusCode() == 200 ? body : null;
		} catch (Exception e) {
			EfunLogUtil.logE("post " + url + " failed: " + e);
			// Any exception, including one for an https address (no socket factory is registered
			// for that scheme), is logged here and becomes null.
			return null;
		} finally {
			try {
				// Closing the per-call client releases its connection manager. Close errors are
				// swallowed so they cannot replace the value already returned.
				client.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 同上，失败时返回 EfunJSONUtil.efunTransformToJSONStr(null)（不返回 null）
	 */
	public static String efunPostRequest(String url, List<NameValuePair> params) {
		// A null or non-JSON result becomes the fixed error object from EfunJSONUtil.
		return EfunJSONUtil.efunTransformToJSONStr(efunExecutePostRequest(url, params));
	}
}
