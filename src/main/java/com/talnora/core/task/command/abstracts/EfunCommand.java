/*
 * Base class for background commands run by EfunCommandExecute. Subclasses override execute for
 * the work and getResponse for the result, which the callback reads after execute returns.
 */
package com.talnora.core.task.command.abstracts;

import com.talnora.core.task.EfunCommandCallBack;

import java.io.Serializable;

/**
 * 命令：execute() 在后台线程执行，结果由 getResponse() 取得
 */
public abstract class EfunCommand implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so serializing a command drops its callback. A deserialized command has a null
	 * callback, and EfunCommandExecute then skips the callback step.
	 */
	private transient EfunCommandCallBack callback;
	private String commandMsg;

	public void execute() throws Exception {
	}

	public abstract String getResponse();

	public EfunCommandCallBack getCallback() {
		return callback;
	}

	public void setCallback(EfunCommandCallBack callback) {
		this.callback = callback;
	}

	public String getCommandMsg() {
		return commandMsg;
	}

	public void setCommandMsg(String commandMsg) {
		this.commandMsg = commandMsg;
	}
}
