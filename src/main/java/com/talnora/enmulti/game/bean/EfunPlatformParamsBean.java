/*
 * Carries the user, server, role and credit values a game passes to the platform, set through
 * plain setters. checkParams is called after those setters. It walks eight of the string fields,
 * logs a warning for each null or empty one and stores "" in its place, so readers get empty text
 * instead of null. timestamp, sign and the two boolean flags are not checked.
 */
package com.talnora.enmulti.game.bean;

import android.text.TextUtils;
import android.util.Log;

/** 游戏传给平台（浮点按钮）的参数 */
public class EfunPlatformParamsBean {
	private String uid;
	private String uname;
	private String serverCode;
	private String roleId;
	private String efunRole;
	private String efunLevel;
	private String remark;
	private String creditId;
	private String timestamp;
	private String sign;
	/**
	 * Both flags default to false until they are set.
	 */
	private boolean tort;
	private boolean orderNumber;

	/** 检查参数：空的记日志并置为 "" */
	public void checkParams() {
		uid = check("uid", uid);
		uname = check("uname", uname);
		serverCode = check("serverCode", serverCode);
		roleId = check("roleId", roleId);
		efunRole = check("efunRole", efunRole);
		efunLevel = check("efunLevel", efunLevel);
		remark = check("remark", remark);
		creditId = check("creditId", creditId);
	}

	/**
	 * TextUtils.isEmpty covers both null and "". A null uid, for example, logs "uid is empty" and
	 * becomes "". A string of spaces is not empty and passes through unchanged.
	 */
	private static String check(String name, String value) {
		if (TextUtils.isEmpty(value)) {
			Log.w("efun", "EfunPlatformParamsBean: " + name + " is empty");
			return "";
		}
		return value;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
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

	public String getEfunRole() {
		return efunRole;
	}

	public void setEfunRole(String efunRole) {
		this.efunRole = efunRole;
	}

	public String getEfunLevel() {
		return efunLevel;
	}

	public void setEfunLevel(String efunLevel) {
		this.efunLevel = efunLevel;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public boolean isTort() {
		return tort;
	}

	public void setTort(boolean tort) {
		this.tort = tort;
	}

	public boolean isOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(boolean orderNumber) {
		this.orderNumber = orderNumber;
	}
}
