/*
 * Base for login commands. It owns one ListenerParameters and hands that same object to its DAO in
 * the constructor. It then fills in default preferred and spare addresses from string resources
 * and the game code from EfunResConfiguration. The setters write straight into the shared object,
 * so calls made before the command runs replace the defaults the DAO will read.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.platform.login.comm.bean.ListenerParameters;
import com.talnora.platform.login.comm.dao.impl.EfunBaseLoginDao;

/**
 * 登录库命令基类：参数交给 dao，地址默认取字符串 efunLoginPreferredUrl / efunLoginSpareUrl
 */
public abstract class EfunBaseCmd extends EfunCommand {

	private static final long serialVersionUID = 1L;
	/**
	 * transient, so a deserialized command has no Context.
	 */
	protected transient Context mContext;
	protected ListenerParameters listenerParameters = new ListenerParameters();
	protected EfunBaseLoginDao dao;

	public EfunBaseCmd(Context context, EfunBaseLoginDao dao) {
		this.mContext = context;
		this.dao = dao;
		// The DAO keeps this reference, so the defaults written below and any later setter calls
		// still reach it.
		dao.setParameters(listenerParameters);
		listenerParameters.setPreferredUrl(EfunResourceUtil.findStringByName(context, "efunLoginPreferredUrl"));
		listenerParameters.setSparedUrl(EfunResourceUtil.findStringByName(context, "efunLoginSpareUrl"));
		listenerParameters.setGameCode(EfunResConfiguration.getGameCode(context));
	}

	public void setPreferredUrl(String preferredUrl) {
		listenerParameters.setPreferredUrl(preferredUrl);
	}

	public void setSparedUrl(String sparedUrl) {
		listenerParameters.setSparedUrl(sparedUrl);
	}

	public void setAppKey(String appKey) {
		listenerParameters.setAppKey(appKey);
	}

	public void setAppPlatform(String appPlatform) {
		listenerParameters.setAppPlatform(appPlatform);
	}

	public void setGameCode(String gameCode) {
		listenerParameters.setGameCode(gameCode);
	}

	public void setGameShortName(String gameShortName) {
		listenerParameters.setGameShortName(gameShortName);
	}

	public void setLanguage(String language) {
		listenerParameters.setLanguage(language);
	}
}
