/*
 * Single-method contract that turns a platform Request into a Response.
 */
package com.talnora.enmulti.game.interfaces;

import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.response.Response;

/** 平台请求 */
public interface IPlatformInterface {
	Response request(Request request);
}
