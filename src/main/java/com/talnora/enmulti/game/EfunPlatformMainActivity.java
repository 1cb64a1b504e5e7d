/*
 * Hosts a sliding layout with a menu on the left and a content pane in the centre, and swaps
 * fragments in that pane when a menu item is tapped. While the user is logged out, taps other than
 * home open the login fragment and record the requested destination in loginFrom. A broadcast
 * received after login reloads the fragments and opens that destination. Login and platform flags
 * are kept in static fields so other classes can read them through the static getters. Start-up
 * also runs a member reward task and an announcement task.
 */
package com.talnora.enmulti.game;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.talnora.enmulti.game.contants.Constants.MenuAction;
import com.talnora.enmulti.game.bean.AnnouncentmentsInfoBean;
import com.talnora.enmulti.game.http.task.IPlatAnnouncentmentsInfoTask;
import com.talnora.enmulti.game.http.task.IPlatMemberRewardTask;
import com.talnora.enmulti.game.interfaces.OnActionAfterLogin;
import com.talnora.enmulti.game.interfaces.OnIBindListener;
import com.talnora.enmulti.game.interfaces.OnToggleListener;
import com.talnora.enmulti.game.ui.activity.PlatformAnnouncementsActivity;
import com.talnora.enmulti.game.ui.fragment.AccountInfoFragment;
import com.talnora.enmulti.game.ui.fragment.AppManagerFragment;
import com.talnora.enmulti.game.ui.fragment.BaseFragment;
import com.talnora.enmulti.game.ui.fragment.CustomServiceFragment;
import com.talnora.enmulti.game.ui.fragment.EventAreaFragment;
import com.talnora.enmulti.game.ui.fragment.HomeFragment;
import com.talnora.enmulti.game.ui.fragment.LoginFragment;
import com.talnora.enmulti.game.ui.fragment.SysMessageFragment;
import com.talnora.enmulti.game.ui.widget.ChildContent;
import com.talnora.enmulti.game.ui.widget.sliding.SlidingFrameLayout;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

public class EfunPlatformMainActivity extends FragmentActivity implements View.OnClickListener, OnToggleListener {

	/**
	 * Registered in onCreate and unregistered in onDestroy; the null check there covers a failure
	 * before registration.
	 */
	private ToggleReceiver mReceiver;
	private SlidingFrameLayout mSlingLayout;

	/**
	 * Its layout id is the container that every fragment transaction in this class targets.
	 */
	private ChildContent TabContent;

	private Fragment mainHomeFgt;
	private Fragment mainAccountInfoFgt;
	private Fragment mainLoginFgt;
	private Fragment mainCustomServiceFgt;
	private Fragment mainSysMsgFgt;
	private Fragment mainAppManagerFgt;
	private Fragment mainEventAreaFgt;
	/**
	 * Compared by reference in switcerFragment, so each menu entry must keep reusing the same
	 * fragment instance.
	 */
	private Fragment currentFragment;

	private LinearLayout menuHomeLayout;
	private LinearLayout menuAccountInfoLayout;
	private LinearLayout menuCustomServiceLayout;
	private LinearLayout menuSystemMessageLayout;
	private LinearLayout menuAppManagerLayout;
	private LinearLayout menuEventAreaLayout;

	private FragmentManager manager;
	/**
	 * Reassigned on every switch because a committed transaction cannot be committed again.
	 */
	private FragmentTransaction ft;
	/**
	 * Static, so the value is shared by every instance in the process and outlives one activity;
	 * setHasLogin and the getters expose it.
	 */
	private static boolean hasLogin;
	private String uid = null;

	/**
	 * Uid at the last completed login navigation; ToggleReceiver compares it with the stored uid
	 * to detect an account change.
	 */
	private String oldUid = null;

	private OnIBindListener mIBindListener;
	private static boolean isFromPlatform;

	private IPlatAnnouncentmentsInfoTask announcentmentsTask;

	private String noticeFlag;
	private String playerUid;
	private String userName;

	private static boolean isTort;

	private static boolean platformStatue;

	private static String gameCode;
	private String playerArea;
	/**
	 * Destination to open once login finishes; stays MENU_HOME unless a logged-out tap or
	 * toggle(int, int, OnActionAfterLogin) changes it.
	 */
	private int loginFrom = MenuAction.MENU_HOME;

	/**
	 * Pending callback from toggle(int, int, OnActionAfterLogin); toggleAfterLogin runs and clears
	 * it only for MENU_HOME.
	 */
	private OnActionAfterLogin mOnActionAfterLogin;

	/**
	 * On the toggle broadcast, reads the stored uid. If a different account has logged in, it
	 * reinitialises five fragments; otherwise only login and home. Both branches then navigate to
	 * loginFrom, and that navigation copies uid into oldUid.
	 */
	class ToggleReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			uid = LoginInfoSaveUtil.getInstanse().getUid();
			isFromPlatform = true;
			// oldUid is null until a login has completed in this instance, so a first login takes
			// the lighter else branch.
			if (oldUid != null && !oldUid.equals(uid)) {

				((BaseFragment) mainHomeFgt).initDatas();
				((BaseFragment) mainAccountInfoFgt).initDatas();
				((BaseFragment) mainLoginFgt).initDatas();
				((BaseFragment) mainSysMsgFgt).initDatas();
				((BaseFragment) mainCustomServiceFgt).initDatas();
				toggleAfterLogin(loginFrom);

			} else {

				((BaseFragment) mainLoginFgt).initDatas();
				((BaseFragment) mainHomeFgt).initDatas();

				toggleAfterLogin(loginFrom);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter("efun.game.platform.toggle");
		mReceiver = new ToggleReceiver();
		// Senders must hold this package-scoped permission for the broadcast to be delivered.
		String permission = togglePermission(this);
		// The overload that takes receiver flags exists only from API 33; older releases use the
		// four-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, permission, null, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter, permission, null);
		}

		// 初始化Analytics，取得配置檔中定義的ID
		String efunGoogleAnalyticsTrackingId = EfunResourceUtil.findStringByName(EfunPlatformMainActivity.this,
				"efunGoogleAnalyticsTrackingId");
		EfunLogUtil.logI("efun", "efunGoogleAnalyticsTrackingId" + efunGoogleAnalyticsTrackingId);

		EfunGoogleAnalytics.startNewSession(EfunPlatformMainActivity.this, efunGoogleAnalyticsTrackingId);

		// Info logging is turned off only after the tracking id above has been logged.
		EfunLogUtil.enableInfo(false);
		Intent intent = getIntent();
		playerUid = LoginInfoSaveUtil.getInstanse().getUid();

		userName = LoginInfoSaveUtil.getInstanse().getUserName();
		isTort = intent.getBooleanExtra("isTort", false);
		platformStatue = intent.getBooleanExtra("platformStatue", false);

		// Must run before any findViewById call below, because those lookups need the inflated
		// layout.
		setContentView(EfunResourceUtil.findLayoutIdByName(this, "efun_platform_en_multi_activity_main"));

		TabContent = new ChildContent(this, 854754);

		mSlingLayout = (SlidingFrameLayout) this.findViewById(EfunResourceUtil.findViewIdByName(this, "mSlidingLayout"));
		EfunScreenUtil screen = EfunScreenUtil.getInStance(this);

		int devicePxWidth = screen.getPxWidth();

		// The menu opens to three quarters of the screen; with 1080 px the integer math gives 1080
		// - 1080 / 4 = 1080 - 270 = 810.
		int algin = (devicePxWidth - devicePxWidth / 4);
		mSlingLayout.setAlignScreenWidth(algin);

		View menuView = LayoutInflater.from(this).inflate(EfunResourceUtil.findLayoutIdByName(this, "efun_platform_en_multi_menu"), null);

		mSlingLayout.setLeftView(menuView);

		mSlingLayout.setCenterView(TabContent);

		// init runs first so that the menu views and non-home fragments exist; initPager then
		// creates and shows the home fragment that onClick refreshes.
		init(menuView);

		initPager(TabContent);
		// A non-empty stored uid means the user is already logged in. Setting oldUid equal to uid
		// makes a later broadcast for the same account take the lighter branch.
		if (!playerUid.equals("")) {
			(LoginInfoSaveUtil.getInstanse()).setUid(playerUid);
			(LoginInfoSaveUtil.getInstanse()).setUserName(userName);

			hasLogin = true;
			isFromPlatform = false;
			uid = playerUid;
			oldUid = uid;

			IPlatMemberRewardTask memberInfo = new IPlatMemberRewardTask(uid, this);
			memberInfo.execute();

		} else {
			hasLogin = false;
			isFromPlatform = true;
		}
		// The stored area picks the base URL and is also passed to the announcement task.
		String area = EfunDatabase.getSimpleString(this, "DATA_PLAYER_AREA", "AREA");
		announcentmentsTask = new IPlatAnnouncentmentsInfoTask(this, EfunPlayAreasChoiceUtils.getFbBaseUrl(this, area)
				+ EfunResourceUtil.findStringByName(this, "efun_platform_en_multi_url_announcentments"), playerUid, area, new IPlatAnnouncentmentsInfoTask.OnCallBack() {
			@Override
			public void callBack(AnnouncentmentsInfoBean bean) {// 公告没被勾选"不再显示"时展示
				// The start time is compared with the value stored under DATA_NOTICE_0; when they
				// match, the announcement activity is not opened.
				if (!bean.getStartTime().equals(EfunDatabase.getSimpleString(EfunPlatformMainActivity.this, "platform.db", "DATA_NOTICE_0")))
					startActivity(new Intent(EfunPlatformMainActivity.this, PlatformAnnouncementsActivity.class).putExtra("announcent", bean));
			}
			@Override
			public void AnnouncetmentsInfoFail() {
			}
		});
		announcentmentsTask.execute();
	}

	/**
	 * Looks up the six menu items, gives each the same selector background and routes their taps
	 * to onClick. It creates every fragment except home. The app manager item is hidden, so its
	 * fragment can be reached only through the toggle methods.
	 */
	private void init(View menuView) {
		menuHomeLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_home_layout"));
		menuAccountInfoLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_account_info_layout"));
		menuCustomServiceLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_custom_service_layout"));
		menuSystemMessageLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_system_message_layout"));
		menuAppManagerLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_app_manager_layout"));
		menuEventAreaLayout = (LinearLayout) menuView.findViewById(EfunResourceUtil.findViewIdByName(this, "menu_event_area_layout"));

		menuHomeLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuAccountInfoLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuCustomServiceLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuSystemMessageLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuAppManagerLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));
		menuEventAreaLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(this, "efun_platform_en_multi_menu_item_selecter"));

		menuHomeLayout.setOnClickListener(this);
		menuAccountInfoLayout.setOnClickListener(this);
		menuCustomServiceLayout.setOnClickListener(this);
		menuSystemMessageLayout.setOnClickListener(this);
		menuAppManagerLayout.setOnClickListener(this);
		menuEventAreaLayout.setOnClickListener(this);

		mainLoginFgt = new LoginFragment();
		mainCustomServiceFgt = new CustomServiceFragment();
		mainAccountInfoFgt = new AccountInfoFragment();
		mainSysMsgFgt = new SysMessageFragment();
		mainAppManagerFgt = new AppManagerFragment();
		mainEventAreaFgt = new EventAreaFragment();

		menuAppManagerLayout.setVisibility(View.GONE);
	}

	/**
	 * replace clears whatever the container held. commitAllowingStateLoss commits even if state
	 * was already saved, where commit would throw. Unlike fragments added by switcerFragment, home
	 * gets no "tags" argument.
	 */
	private void initPager(ChildContent TabContent) {
		mainHomeFgt = new HomeFragment();
		currentFragment = mainHomeFgt;
		manager = this.getSupportFragmentManager();
		ft = manager.beginTransaction();
		ft.replace(TabContent.getLayoutId(), mainHomeFgt, "HOME");
		ft.commitAllowingStateLoss();
	}

	/**
	 * Does nothing when the target is already current or the current fragment is not visible. On
	 * the first visit it adds the target with its tag in a "tags" argument, set while the fragment
	 * is not yet added; later visits show it again. The old fragment is hidden rather than
	 * removed, so its state stays in memory.
	 */
	public void switcerFragment(Fragment fgt, String tag) {
		if (currentFragment != fgt) {
			ft = manager.beginTransaction();
			if (currentFragment.isVisible()) {

				if (!fgt.isAdded()) {
					Bundle bun = new Bundle();
					bun.putString("tags", tag);
					fgt.setArguments(bun);

					ft.add(TabContent.getLayoutId(), fgt, tag);
				} else {
					ft.show(fgt);
				}
				ft.hide(currentFragment);
				ft.commitAllowingStateLoss();
				// Updated only after the commit, so a skipped switch leaves the tracked fragment
				// unchanged.
				currentFragment = fgt;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Home is allowed without login. Clicking the home fragment's first view before switching
		// refreshes its content.
		if (v == menuHomeLayout) {
			EfunGoogleAnalytics.trackEvent("Button", "Clicked", "主頁");
			((HomeFragment) mainHomeFgt).getViews()[0].performClick();//刷新
			switcerFragment(mainHomeFgt, "HOME");

		} else if (hasLogin) {
			if (v == menuAccountInfoLayout) {
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "帳號資訊");
				switcerFragment(mainAccountInfoFgt, "ACCOUNT_INFO");

			} else if (v == menuCustomServiceLayout) {
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "客服中心");
				switcerFragment(mainCustomServiceFgt, "CUSTOM_SERVICE");
			} else if (v == menuSystemMessageLayout) {
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "系統消息");
				switcerFragment(mainSysMsgFgt, "SYS_MESSAGE");
			} else if (v == menuAppManagerLayout) {
				EfunGoogleAnalytics.trackEvent("Button", "Clicked", "應用管理");
				switcerFragment(mainAppManagerFgt, "SYS_APP_MANAGER");
			}
			else if (v == menuEventAreaLayout) {
				EfunGoogleAnalytics.trackEvent("Button",
						"Clicked", "活動區域");
				switcerFragment(mainEventAreaFgt, "EVENT_AREA");
			}

		} else {
			// Logged out: the login fragment is shown, and the tapped item decides where
			// toggleAfterLogin goes after the broadcast.
			switcerFragment(mainLoginFgt, "LOGIN");
			if (v == menuAccountInfoLayout) {
				loginFrom = MenuAction.MENU_ACCOUNT_INFO;
			} else if (v == menuCustomServiceLayout) {
				loginFrom = MenuAction.MENU_CUSTOM_SERVICE;
			} else if (v == menuSystemMessageLayout) {
				loginFrom = MenuAction.MENU_SYS_MESSAGE;
			} else if (v == menuAppManagerLayout) {
				loginFrom = MenuAction.MENU_APP_MANAGER;
			}else if (v == menuEventAreaLayout) {
				loginFrom = MenuAction.MENU_EVENT_EARE;
			}
		}
		// Every tap, whatever its branch, also toggles the sliding menu.
		mSlingLayout.toggle();

	}

	/**
	 * Keeps the last attached fragment that implements OnIBindListener; a ClassCastException from
	 * any other fragment is swallowed.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		try {
			mIBindListener = (OnIBindListener) fragment;
		} catch (Exception e) {
		}
		super.onAttachFragment(fragment);
	}

	@Override
	public void toggle() {
		mSlingLayout.toggle();
	}

	@Override
	public void toggle(int menuId) {
		toggleAfterLogin(menuId);
	}

	@Override
	public void toggle(int menuId, int actionId, OnActionAfterLogin mAction) {
		// When logged in, navigates at once; otherwise stores the callback and destination and
		// shows login.
		if (hasLogin) {
			toggleAfterLogin(menuId);
		} else {
			mOnActionAfterLogin = mAction;
			switcerFragment(mainLoginFgt, "LOGIN");
			loginFrom = menuId;
		}

	}

	/**
	 * Marks the user as logged in and records uid as oldUid, so the next broadcast compares
	 * against this account. An id with no matching case still updates both fields but switches
	 * nothing.
	 */
	private void toggleAfterLogin(int menuId) {
		hasLogin = true;
		oldUid = uid;
		switch (menuId) {
		case MenuAction.MENU_HOME:
			EfunGoogleAnalytics.trackEvent("Button", "Clicked", "主頁");
			switcerFragment(mainHomeFgt, "HOME");
			// Fires at most once; it is cleared so a later return to home does not repeat it.
			if (mOnActionAfterLogin != null) {
				mOnActionAfterLogin.onAction(uid);
				mOnActionAfterLogin = null;
			}

			break;
		case MenuAction.MENU_ACCOUNT_INFO:

			EfunGoogleAnalytics.trackEvent("Button",
					"Clicked", "帳號資訊");
			switcerFragment(mainAccountInfoFgt, "ACCOUNT_INFO");
			break;
		case MenuAction.MENU_SYS_MESSAGE:
			EfunGoogleAnalytics.trackEvent("Button",
					"Clicked", "系統消息");
			switcerFragment(mainSysMsgFgt, "SYS_MESSAGE");
			break;
		case MenuAction.MENU_APP_MANAGER:
			EfunGoogleAnalytics.trackEvent("Button",
					"Clicked", "應用管理");
			switcerFragment(mainAppManagerFgt, "SYS_APP_MANAGER");
			break;
		case MenuAction.MENU_CUSTOM_SERVICE:
			EfunGoogleAnalytics.trackEvent("Button",
					"Clicked", "客服中心");
			switcerFragment(mainCustomServiceFgt, "CUSTOM_SERVICE");
			break;
		case MenuAction.MENU_EVENT_EARE:
			EfunGoogleAnalytics.trackEvent("Button",
					"Clicked", "活動區域");
			switcerFragment(mainEventAreaFgt, "EVENT_AREA");
			break;

		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean hasLogin() {
		return hasLogin;
	}

	@Override
	public String getUid() {
		return uid;
	}

	/**
	 * Lets other classes clear the flag, after which non-home menu taps route to login again.
	 */
	public static void setHasLogin(boolean isHasLogin) {
		hasLogin = isHasLogin;
	}

	/** 是否是从使用平台按钮进入的监看 */
	public static boolean getIsFromPlatform() {
		return isFromPlatform;
	}

	public static boolean getPlatformStatue() {

		return platformStatue;
	}

	public static boolean getTortStatue() {
		return isTort;
	}

	/** 平台开关广播的权限：只在本应用（同签名）内收发 */
	public static String togglePermission(Context context) {
		// For a package named com.example.game this returns
		// com.example.game.permission.PLATFORM_TOGGLE; senders and the registration in onCreate
		// both rely on this value.
		return context.getPackageName() + ".permission.PLATFORM_TOGGLE";
	}

	@Override
	public String[] getUserInfo() {
		// Pairs the uid field, which stays null if no login has happened, with the username
		// currently held by LoginInfoSaveUtil.
		return new String[] { uid, LoginInfoSaveUtil.getInstanse().getUserName() };
	}

	@Override
	public void onStop() {

		super.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Unregistering here pairs with registerReceiver in onCreate; the analytics session
		// started there is ended after super.onDestroy.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
		EfunGoogleAnalytics.stopSession();
	}

}
