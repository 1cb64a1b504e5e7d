/*
 * Groups fixed request codes, stored key names, region codes, tab and menu identifiers, HTTP
 * parameter names and other literals under nested holder classes of Constants. None of these
 * classes holds state or runs logic, and callers read values as Constants.Group.NAME. Every field
 * in the non-static groups is a compile-time constant, so those groups are reached the same way as
 * the static ones, with no instance.
 */
package com.talnora.enmulti.game.contants;

/**
 * 静态变量类
 * 
 */
public class Constants {
	
	/**
	 * ActivityResult requestcode
	 */
	public static class ActivityResult {
		/**
		 * Request codes are matched by value, so each must differ from every other code checked by
		 * the same receiving activity, including those in ActResult.
		 */
		public static final int START_FACEBOOK_LOGIN = 1111;
		public static final int COMMON_FACEBOOK_LOGIN = 1002; 
		public static final int COMMON_FACEBOOK_LOGIN_FAILURE = 2002; 
		
		public static final int BIND_FACEBOOK_LOGIN = 1003;
		
		public static final int ACCOUNT_REGISTER_START_ACTIVITY = 5555;
		public static final int ACCOUNT_REGISTER_NEW_ACCOUNT_SUCCESS = 6666;
	}
	
	/**
	 * The string value, not the field name, is the key itself; changing a value means code using
	 * the old string no longer matches.
	 */
	public static class IPlatDatabaseValues {
		public static final String UID = "UID";
		public static final String UNAME = "UNAME";
		public static final String PLATFORM_FILE = "platform.db";
		/**
		 * PLAYER_AREA ("AREA") and DATA_PLAYER_AREA ("DATA_PLAYER_AREA") are two separate keys,
		 * and reading one never returns what was stored under the other.
		 */
		public static final String PLAYER_AREA = "AREA";
		public static final String IS_FACEBOOK_LOGIN = "IS_FACEBOOK_LOGIN";
		public static final String ALLOW_FACEBOOK_SHARE = "ALLOW_FACEBOOK_SHARE";
		//first  data
		public static final String DATA_FIRST_TIME = "FIRST_TIME";
		public static final String DATA_TOTAL_TIME = "TOTAL_TIME";
		public static final String ADS_ADVERTISERS_NAME = "ADS_ADVERTISERS_NAME";
		public static final String ADS_PARTNER_NAME = "ADS_PARTNER_NAME";
		//notice save flag time
		public static final String DATA_KEY_NOTICE_FLAG_SAVE_TIME = "DATA_NOTICE_FLAG_SAVE_TIME";
		public static final String DATA_KEY_NOTICE_0 = "DATA_NOTICE_0";
		
		
		public static final String DATA_PLAYER_AREA = "DATA_PLAYER_AREA";
		public static final String DATA_KEY_ACCOUNT_INFO = "DATA_ACCOUNT_INFO";
		public static final String DATA_KEY_PERSION = "DATA_PERSION";
		public static final String DATA_KEY_HOME = "DATA_HOME";
		public static final String DATA_KEY_COUNTRY_ARAB = "DATA_COUNTRY_ARAB";
	}
	
	
	/**
	 * This is an inner, non-static class, yet Constants.PlayerArea.X needs no enclosing instance
	 * because each field is a compile-time constant; before Java 16, a static field here that is
	 * not a constant would not compile.
	 */
	public class PlayerArea{
		
		public static final String AREA_COUNTRY_ARAB = "REG_ARAB";
		public static final String AREA_COUNTRY_EN = "REG_EN";
		/**
		 * The name says EU but the value is "REG_ZD"; compare against this constant rather than a
		 * literal built from the name.
		 */
		public static final String AREA_COUNTRY_EU = "REG_ZD";
		public static final String AREA_COUNTRY_JP = "REG_JP";
		public static final String AREA_COUNTRY_TH = "REG_TH";
		public static final String AREA_COUNTRY_VN = "REG_VN";
		public static final String AREA_COUNTRY_SEA = "REG_SEA";
	
		
	}
	
	/**
	 * Values run from 0 to 5, and TAB_NULL is 0, so an int field left at its default equals
	 * TAB_NULL.
	 */
	public class TabAction {
        public static final int TAB_NULL = 0;
        public static final int TAB_NEW_SUMMARY = 1;		//最新专题
        public static final int TAB_PLATFORM_SUMMARY = 2;	//平台动态
        public static final int TAB_GIFTS = 3;				//礼包领取
        public static final int TAB_CUSTOM_SERVICE = 4;		//客户服务
        public static final int TAB_SHOP = 5;				//商城
    }
	
	/**
	 * MENU_BACK is -1 and no entry uses 1, so a switch over these constants has no case for 1.
	 */
	public class MenuAction {
        public static final int MENU_BACK = -1;
        public static final int MENU_HOME = 0;				//首页
        public static final int MENU_ACCOUNT_INFO = 2;		//账号信息
        public static final int MENU_SYS_MESSAGE = 3;		//消息中心
        public static final int MENU_APP_MANAGER = 4;		//应用管理
        public static final int MENU_CUSTOM_SERVICE = 5; 	//客户服务 
        public static final int MENU_EVENT_EARE = 6;		//E窝乐园
	}
	
	/**
	 * These request codes follow the same rule as ActivityResult: they must be distinct among the
	 * codes handled by the same receiver.
	 */
	public class ActResult {
		public static final int HEADER = 2000;
		public static final int RENAME = 2001;
		public static final int SEX = 2002;
		public static final int ADDRESS = 2003;
		public static final int PHOTO_REQUEST_CUT = 2004;
		public static final int PHONE = 3000;
		public static final int THUMB = 3001;
	}
	
	/**
	 * Each string is the exact parameter name with its spelling and case as shown, since Java
	 * string equality is case-sensitive.
	 */
	public class HttpParameter {
        public static final String NAME_GAMECODE = "gameCode";
        public static final String NAME_SERVERCODE = "serverCode";
        public static final String NAME_USERID = "userId";
        public static final String NAME_ROLEID = "roleId";
        public static final String NAME_EMAIL = "email";
        public static final String NAME_CONTENT = "content";
        public static final String NAME_CURRENTPAGE = "currentPage";
        public static final String NAME_PAGESIZE = "pageSize";
        public static final String NAME_USERNAME = "userName";
        public static final String NAME_ROLELEVEL = "roleLevel";
        public static final String NAME_TYPE = "type";
        public static final String NAME_TITLE = "title";
        public static final String NAME_ANDROIDID = "androidid";
        public static final String NAME_IMEI = "imei";
        public static final String NAME_MAC = "mac";
        public static final String NAME_SIGN = "sign";
        public static final String NAME_VERSION = "version";
        public static final String NAME_PLATFORM = "platform";
        /**
         * NAME_PLATFORM ("platform") and NAME_PLATEFORM ("plateForm") are different names; use the
         * one the particular request expects.
         */
        public static final String NAME_PLATEFORM = "plateForm";
        public static final String NAME_DEVICE = "device";
        public static final String NAME_PARTNER = "partner";
        public static final String NAME_TIMESTAMP = "timestamp";
        public static final String NAME_V = "v";
        public static final String NAME_UID = "uid";
        public static final String NAME_IMGSRC = "imgSrc";
        public static final String NAME_SIZE = "size";
        public static final String NAME_AREA = "area";
        public static final String NAME_LANGUAGE = "language";
        public static final String NAME_VERSIONCODE = "versionCode";
        public static final String NAME_PID = "pid";
        public static final String NAME_FILENAME = "fileName";
        public static final String NAME_ENCODEFILE = "encodeFile";
        public static final String NAME_QUESTIONTYPE = "questionType";
        public static final String NAME_GPID = "gpId";
        public static final String NAME_ACTIVITYCODE = "activityCode";
        
        public static final String NAME_AWARDTYPE = "awardType";
        public static final String NAME_CONTACTWAY = "contactWay";
        public static final String NAME_REMARK = "remark";
        
        public static final String NAME_EFUNROLE = "efunRole";
        public static final String NAME_CREDITID = "creditId";
        public static final String NAME_EFUNLEVEL = "efunLevel";
        
        public static final String NAME_ACTCODE = "actCode";
        
        public static final String NAME_DEPT = "dept";
        
        public static final String NAME_ACTTYPE = "actType";
        
        public static final String NAME_JSONP = "jsonp";
        
        public static final String NAME_PAYFROM = "payFrom";//付款来源
        public static final String NAME_FROMTYPE = "fromType";//来源类型
        public static final String NAME_PAYTYPE = "payType";
        
        public static final String NAME_FLAG = "flag";
        /**
         * "userid" differs from NAME_USERID's "userId" only in case, so these are two distinct
         * names.
         */
        public static final String NAME_LOW_USERID = "userid";
    }
	
	/**
	 * 平台
	 * 
	 */
	public static class Platform {
		/**
		 * Mac
		 */
		public static final String MAC = "mac";
		/**
		 * Facebook
		 */
		public static final String FB = "fb";
	}
	
	/**
	 * Matching is by exact value, so both the code that produces this string and the code that
	 * compares it should refer to this constant.
	 */
	public static final String ToggleAction = "efun.game.platform.toggle";
	
	//数据来源
	public static final String PLAT_FORM = "android";
	/**
	 * PLAT_FORM and PLAT_DEVICE are values rather than parameter names like those in
	 * HttpParameter, and they are the same in every run.
	 */
	public static final String PLAT_DEVICE = "phone";
	
	/**
	 * Each array holds three ints between 0 and 255 in a fixed order; every reader shares the same
	 * array object, so callers should read the elements and never write them.
	 */
	public static class ViewColor {
		public static final int[] COLORS_BACKGROUND = {62,181,252};
		public static final int[] COLORS_COMMON_BUTTON = {41,88,142};
		public static final int[] COLORS_UNLINE_TEXT = {27,102,159};
		public static final int[] COLORS_INVITE_BACKGROUND = {234,237,244};
	}
}
