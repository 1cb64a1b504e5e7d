/*
 * Reads the referrer stored under the REFERRER key in Efun.db, returning defValue when it is null
 * or empty.
 */
package com.talnora.platform.login.comm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;

public class EfunLoginHelper {

	/** 保存的好友邀请码（Efun.db / REFERRER），没有时返回 defValue */
	public static String takeReferrer(Context context, String defValue) {
		String referrer = EfunDatabase.getSimpleString(context, "Efun.db", "REFERRER");
		return TextUtils.isEmpty(referrer) ? defValue : referrer;
	}
}
