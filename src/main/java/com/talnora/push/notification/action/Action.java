/*
 * ActionExecutor runs subclasses and passes the returned string to an ActionListener.
 */
package com.talnora.push.notification.action;

/**
 * 一个联网动作：execute 在后台线程执行，返回结果
 */
public abstract class Action {

	public abstract String execute();
}
