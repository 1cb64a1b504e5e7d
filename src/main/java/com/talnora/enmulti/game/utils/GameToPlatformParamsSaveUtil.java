/*
 * Holds the values the game passes to the platform, such as game, server and role codes, in one
 * lazily created in-memory instance. Nothing is saved, so the values last only while the process
 * lives.
 */
package com.talnora.enmulti.game.utils;

/** 游戏传给平台的参数（内存） */
public class GameToPlatformParamsSaveUtil {
	private static GameToPlatformParamsSaveUtil instance;
	/**
	 * Strings start empty, so reads before any set give "" rather than null; the setters still
	 * accept null.
	 */
	private String gameCode = "";
	private String serverCode = "";
	private String roleId = "";
	private String efunRole = "";
	private String efunLevel = "";
	private String remark = "";
	private String creditId = "";
	private String sign = "";
	private String timestamp = "";
	/**
	 * Defaults to false until set.
	 */
	private boolean orderNumber;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized GameToPlatformParamsSaveUtil getInstanse() {
		if (instance == null) {
			instance = new GameToPlatformParamsSaveUtil();
		}
		return instance;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getServerCode() {
		return serverCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setEfunRole(String efunRole) {
		this.efunRole = efunRole;
	}

	public void setEfunLevel(String efunLevel) {
		this.efunLevel = efunLevel;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setOrderNumber(boolean orderNumber) {
		this.orderNumber = orderNumber;
	}
}
