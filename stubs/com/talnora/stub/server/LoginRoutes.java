/*
 * Stand-in for the publisher's login server (the paths the login library's DAOs and IPlatformDao post to).
 * Accounts live in memory. Answers are JSON objects with string fields:
 *   {"code","message"} and, on success of a login-like call, "userid", "sign", "timestamp" (millis).
 * Codes: 1000 success (third-party: 1000 new user, 1006 known user), 1001 unknown account (or not bound),
 *        1003 name taken / third id bound elsewhere, 1004 wrong password, 1005 email does not match, 1007 empty field.
 * Lookups for other routes: userName(uid), sign(uid, timestamp).
 */
package com.talnora.stub.server;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class LoginRoutes {

	/** name -> {uid, password, email} */
	private static final Map<String, String[]> accounts = new HashMap<String, String[]>();
	/** thirdPlate:thirdPlateId -> uid */
	private static final Map<String, String> thirdIds = new HashMap<String, String>();
	/** uid -> user name (account name, or thirdPlate_thirdPlateId for a third-party user) */
	private static final Map<String, String> names = new HashMap<String, String>();
	private static long nextUid = 10000001;

	static void register() {
		for (final String path : new String[] { "standard_login.shtml", "standard_register.shtml", "standard_changePwd.shtml",
				"standard_findPwdByEmail.shtml", "standard_bindEmail.shtml", "standard_accountBind.shtml",
				"thirdLogin_accountBind.shtml", "thirdLogin_loginOrReg.shtml", "thirdLogin_unbind.shtml" }) {
			StubServer.route(path, new StubServer.Route() {
				@Override
				public String answer(Map<String, String> form) throws Exception {
					return LoginRoutes.answer(path, form);
				}
			});
		}
	}

	/** The user name of a user id, or null when unknown. */
	public static synchronized String userName(String uid) {
		return names.get(uid);
	}

	/** The sign a success answer carries: md5(uid + timestamp + "efun-stub"), hex. */
	public static String sign(String uid, String timestamp) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest((uid + timestamp + "efun-stub").getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static synchronized String answer(String path, Map<String, String> f) {
		String name = value(f, "loginName"), pwd = value(f, "loginPwd");
		String third = value(f, "thirdPlate") + ":" + value(f, "thirdPlateId");
		String[] account = accounts.get(name);
		if ((path.startsWith("thirdLogin_") || path.endsWith("accountBind.shtml")) && (value(f, "thirdPlate").isEmpty() || value(f, "thirdPlateId").isEmpty())) {
			return reply("1007", "third-party account is empty", null);
		}
		if (path.equals("thirdLogin_loginOrReg.shtml")) {
			String uid = thirdIds.get(third);
			if (uid != null) {
				return reply("1006", "login success", uid);
			}
			return reply("1000", "register success", thirdUid(third, f));
		}
		if (path.equals("thirdLogin_unbind.shtml")) {
			if (!value(f, "loginid").equals(thirdIds.get(third))) {
				return reply("1001", "third-party account is not bound to this user", null);
			}
			thirdIds.remove(third);
			return reply("1000", "unbind success", value(f, "loginid"));
		}
		if (path.equals("standard_findPwdByEmail.shtml")) {
			if (account == null) {
				return reply("1001", "account does not exist", null);
			}
			if (account[2].isEmpty() || !account[2].equalsIgnoreCase(value(f, "email"))) {
				return reply("1005", "email does not match the account", null);
			}
			return reply("1000", "the password has been sent to the email", null);
		}
		if (name.isEmpty() || pwd.isEmpty()) {
			return reply("1007", "account or password is empty", null);
		}
		if (path.equals("standard_register.shtml") || path.equals("standard_accountBind.shtml")) {
			if (account != null) {
				return reply("1003", "account already exists", null);
			}
			String uid = path.equals("standard_register.shtml") ? String.valueOf(nextUid++) : thirdUid(third, f);
			accounts.put(name, new String[] { uid, pwd, value(f, "email") });
			names.put(uid, name);
			return reply("1000", path.equals("standard_register.shtml") ? "register success" : "bind success", uid);
		}
		if (account == null) {
			return reply("1001", "account does not exist", null);
		}
		if (!account[1].equals(pwd)) {
			return reply("1004", "wrong password", null);
		}
		if (path.equals("standard_changePwd.shtml")) {
			if (value(f, "newPwd").isEmpty()) {
				return reply("1007", "new password is empty", null);
			}
			account[1] = value(f, "newPwd");
			return reply("1000", "password changed", account[0]);
		}
		if (path.equals("standard_bindEmail.shtml")) {
			if (value(f, "email").isEmpty()) {
				return reply("1007", "email is empty", null);
			}
			account[2] = value(f, "email");
			return reply("1000", "email bound", account[0]);
		}
		if (path.equals("thirdLogin_accountBind.shtml")) {
			String uid = thirdIds.get(third);
			if (uid != null && !uid.equals(account[0])) {
				return reply("1003", "third-party account is bound to another user", null);
			}
			thirdIds.put(third, account[0]);
			return reply("1000", "bind success", account[0]);
		}
		return reply("1000", "login success", account[0]);
	}

	/** The uid of a third-party id, made on first use. */
	private static String thirdUid(String third, Map<String, String> f) {
		String uid = thirdIds.get(third);
		if (uid == null) {
			uid = String.valueOf(nextUid++);
			thirdIds.put(third, uid);
			names.put(uid, value(f, "thirdPlate") + "_" + value(f, "thirdPlateId"));
		}
		return uid;
	}

	private static String value(Map<String, String> f, String key) {
		return f.get(key) == null ? "" : f.get(key);
	}

	private static String reply(String code, String message, String uid) {
		String json = "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"";
		if (uid != null) {
			String timestamp = String.valueOf(System.currentTimeMillis());
			json += ",\"userid\":\"" + uid + "\",\"sign\":\"" + sign(uid, timestamp) + "\",\"timestamp\":\"" + timestamp + "\"";
		}
		return json + "}";
	}
}
