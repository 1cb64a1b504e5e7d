/*
 * Callback that receives a command after it has run; SdkListener reads the command's response
 * here.
 */
package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

public interface EfunCommandCallBack {

	void cmdCallBack(EfunCommand command);
}
