/*
 * Mutable set of strings that a command fills and a login DAO reads: account data, third-party
 * ids, device and app details, and the preferred and spare server addresses. EfunBaseCmd creates
 * one and gives the same instance to its DAO, so setters called on the command after construction
 * are visible to the DAO. EfunParamsBuilder turns the fields into form pairs, and
 * EfunBaseLoginDao.doRequest reads the two addresses.
 */
package com.talnora.platform.login.comm.bean;

/**
 * 登录库请求参数（命令/DAO 共用），含登录服务器首选/备用地址
 */
public class ListenerParameters {

	/**
	 * userName feeds every account form. password feeds login, register, change-password,
	 * bind-email and bind. newPassword feeds only change-password, and email feeds register,
	 * forget-password and bind-email.
	 */
	private String userName, password, email, newPassword, advertisersName, partner, platForm;
	/**
	 * thirdPlate and thirdPlateId identify a third-party account. efunUserId is sent only by the
	 * unbind form, under the loginid key.
	 */
	private String thirdPlateId, thirdPlate, efunUserId;
	/**
	 * These device fields go into the common part of every form EfunParamsBuilder builds, as empty
	 * strings when unset.
	 */
	private String systemVersion, deviceType, referrer, imei, mac, androidId, ip;
	/**
	 * appKey, appPlatform, gameCode and language are also common form fields. EfunBaseCmd fills
	 * gameCode from resources by default.
	 */
	private String appKey, appPlatform, gameCode, gameShortName, language;
	/**
	 * Base addresses to which doRequest appends the request path. The spare one is tried only when
	 * the preferred one returns null.
	 */
	private String preferredUrl, sparedUrl;

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getNewPassword() { return newPassword; }
	public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
	public String getAdvertisersName() { return advertisersName; }
	public void setAdvertisersName(String advertisersName) { this.advertisersName = advertisersName; }
	public String getPartner() { return partner; }
	public void setPartner(String partner) { this.partner = partner; }
	public String getPlatForm() { return platForm; }
	public void setPlatForm(String platForm) { this.platForm = platForm; }
	public String getThirdPlateId() { return thirdPlateId; }
	public void setThirdPlateId(String thirdPlateId) { this.thirdPlateId = thirdPlateId; }
	public String getThirdPlate() { return thirdPlate; }
	public void setThirdPlate(String thirdPlate) { this.thirdPlate = thirdPlate; }
	public String getEfunUserId() { return efunUserId; }
	public void setEfunUserId(String efunUserId) { this.efunUserId = efunUserId; }
	public String getSystemVersion() { return systemVersion; }
	public void setSystemVersion(String systemVersion) { this.systemVersion = systemVersion; }
	public String getDeviceType() { return deviceType; }
	public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
	public String getReferrer() { return referrer; }
	public void setReferrer(String referrer) { this.referrer = referrer; }
	public String getImei() { return imei; }
	public void setImei(String imei) { this.imei = imei; }
	public String getMac() { return mac; }
	public void setMac(String mac) { this.mac = mac; }
	public String getAndroidId() { return androidId; }
	public void setAndroidId(String androidId) { this.androidId = androidId; }
	public String getIp() { return ip; }
	public void setIp(String ip) { this.ip = ip; }
	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getAppPlatform() { return appPlatform; }
	public void setAppPlatform(String appPlatform) { this.appPlatform = appPlatform; }
	public String getGameCode() { return gameCode; }
	public void setGameCode(String gameCode) { this.gameCode = gameCode; }
	public void setGameShortName(String gameShortName) { this.gameShortName = gameShortName; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getPreferredUrl() { return preferredUrl; }
	public void setPreferredUrl(String preferredUrl) { this.preferredUrl = preferredUrl; }
	public String getSparedUrl() { return sparedUrl; }
	public void setSparedUrl(String sparedUrl) { this.sparedUrl = sparedUrl; }

	@Override
	public String toString() {
		// Prints only identifying fields and the preferred address, leaving out password, email
		// and device details. The DAOs log this string at debug level before validating.
		return "ListenerParameters[userName=" + userName + ", thirdPlate=" + thirdPlate + ", thirdPlateId=" + thirdPlateId
				+ ", efunUserId=" + efunUserId + ", gameCode=" + gameCode + ", preferredUrl=" + preferredUrl + "]";
	}
}
