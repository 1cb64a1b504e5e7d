/*
 * Sends a form-encoded POST request and returns the response body as one string. doHttpPost turns
 * the map into name-value pairs, encodes them as a UTF-8 form body, and executes the request on a
 * new client with 5-second connect and read timeouts. It then reads the body line by line. Any
 * exception is logged and leaves the result empty, and the request is aborted in finally on both
 * paths.
 */
package com.talnora.pushnotification.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 联网访问接口类
 * 
 */

public class EfunBaseHttpClient {
	private static final String TAG="EfunBaseHttpClient";

	// 编码格式
	private static final String encoding = "UTF-8";

	/**
	 * Post方式加载页面数据
	 * 
	 * @param url
	 *            要解析的URL地址
	 * @param params
	 *            传入服务器的请求参数
	 */
	public static String doHttpPost(String url, Map<String, String> params) {
		// The map's toString is appended only for the log; the parameters travel in the body.
		Log.i(TAG, url+"?"+params);
		String result = "";
		// 创建 HttpPost 请求对象
		HttpPost httpRequest = null;
		try{
			httpRequest = new HttpPost(url);
			// 设置HttpPost请求参数
			List<NameValuePair> array = new ArrayList<NameValuePair>();
			// A null or empty map still gets an empty form entity.
			if (params != null && params.size() > 0) {
				Iterator iterator = params.entrySet().iterator();
				while (iterator.hasNext()) {
					Entry<String, String> entry = (Entry<String, String>) iterator
							.next();
					array.add(new BasicNameValuePair(entry.getKey(), entry
							.getValue()));
				}
			}
			httpRequest.setEntity(new UrlEncodedFormEntity(array, encoding));
			// 设置连接超时
			HttpParams httpParameters = new BasicHttpParams();
			// Both timeouts are 5000 ms; expiry throws and lands in the catch, returning "".
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
			// 设置读取超时
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);
			// 创建 HttpClient 实例对象
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpResponse response = httpClient.execute(httpRequest);
			int state = response.getStatusLine().getStatusCode();
			// A non-200 status is only logged; the body is still read and returned.
			if (state != HttpStatus.SC_OK)// 状态码不是200时记录日志
			{
				Log.i(TAG,"返回状态码为： " + state);
			}
			// 获得输入流对象
			InputStream inputStream = response.getEntity().getContent();
			StringBuilder builder = new StringBuilder();// 创建一个字符串缓冲区对象
			// 下面是读取数据的缓冲流
			BufferedReader br = new BufferedReader(new InputStreamReader(
					inputStream, encoding));
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			String resultStr = br.readLine();
			while (resultStr != null) {
				builder.append(resultStr);
				resultStr = br.readLine();
			}
			result = builder.toString();
		} catch (Exception e) {
			Log.i(TAG, "网络发生异常");
			e.printStackTrace();
		} finally{
			Log.i(TAG, "释放网络连接");
			if (httpRequest != null) {
				// Abort releases the connection after the string is already built.
				httpRequest.abort();
			}
		}
		// An empty string means either failure or an empty body.
		return result;
	}
}
