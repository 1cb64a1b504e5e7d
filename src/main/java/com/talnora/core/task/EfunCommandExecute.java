/*
 * Runs an EfunCommand off the main thread. asynExecute shows a progress dialog when the command
 * has a message and calls execute on a new thread. It then posts back to the main looper to
 * dismiss the dialog and pass the command to its callback, which reads the result from the command
 * itself.
 */
package com.talnora.core.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;

public class EfunCommandExecute {

	private static final EfunCommandExecute instance = new EfunCommandExecute();

	public static EfunCommandExecute getInstance() {
		return instance;
	}

	/**
	 * 后台执行命令（有 commandMsg 时显示进度框），完成后在主线程回调
	 */
	public void asynExecute(Activity activity, final EfunCommand command) {
		// The dialog is created here on the activity, so asynExecute is called from the UI thread.
		final ProgressDialog dialog = TextUtils.isEmpty(command.getCommandMsg()) ? null
				: ProgressDialog.show(activity, null, command.getCommandMsg());
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					command.execute();
				} catch (Exception e) {
					// A failing command is only logged. The callback still runs, so it has to
					// judge success from the command's response.
					EfunLogUtil.logE("command failed: " + e);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						if (command.getCallback() != null) {
							command.getCallback().cmdCallBack(command);
						}
					}
				});
			}
		}.start();
	}
}
