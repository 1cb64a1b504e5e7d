/*
 * Drives the platform centre end to end against the stub server. Each test opens the centre from
 * the game's float button, moves through its menu, login, register, password, Facebook,
 * announcement or reward flows, and checks toasts, visible fragments, stored login state and the
 * requests the server received. Helpers share the current centre c, the account name and uid made
 * once per test instance, and mark, the request count before the latest opening, which got uses to
 * look only at newer requests.
 */
package com.talnora.enmulti.game;

import static com.talnora.enmulti.game.entrance.FloatButtonTest.item;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.Session;
import com.talnora.core.db.EfunDatabase;
import com.talnora.enmulti.game.entrance.FloatButtonTest;
import com.talnora.enmulti.game.http.task.IPlatMemberRewardTask;
import com.talnora.enmulti.game.ui.activity.*;
import com.talnora.enmulti.game.ui.widget.base.*;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.stub.server.LoginRoutes;
import com.talnora.stub.server.StubServer;
import com.talnora.test.JobBase;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlatformCentreTest extends JobBase {

	/**
	 * The centre activity opened by the latest centre() call.
	 */
	EfunPlatformMainActivity c;
	/**
	 * nanoTime makes the account name unique per instance, so accounts on the shared stub server
	 * do not collide; uid is filled on the first centre() call.
	 */
	String name = "pc" + System.nanoTime(), uid;
	/**
	 * Size of StubServer.received just before the latest opening of the centre.
	 */
	int mark;

	/**
	 * Calls await with a condition that is true at once; used after clicks as a pause for queued
	 * work.
	 */
	void idle() throws Exception {
		await(() -> true);
	}

	/**
	 * Only the first call starts the game and creates the float-button account. Every call resets
	 * mark, clicks float item "1001", and opens the started centre activity.
	 */
	EfunPlatformMainActivity centre() throws Exception {
		if (main == null) {
			uid = FloatButtonTest.button(game(), name);
		}
		mark = StubServer.received.size();
		item(main, "1001").performClick();
		return c = open(EfunPlatformMainActivity.class);
	}

	<T extends View> T v(Object in, String id) {
		// Resolves the id name in the app package. in must be an Activity or a Fragment with a
		// view, and the result is cast unchecked to whatever type the caller assigns.
		int i = main.getResources().getIdentifier(id, "id", main.getPackageName());
		return (T) (in instanceof Activity ? ((Activity) in).findViewById(i) : ((Fragment) in).getView().findViewById(i));
	}

	Fragment frag(String tag) {
		return c.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * True when a request since mark has a path starting with the given path and carries this
	 * test's uid.
	 */
	boolean got(String path) {
		return StubServer.received.subList(mark, StubServer.received.size()).stream().anyMatch(r -> r.get("path").startsWith(path) && uid.equals(r.get("uid")));
	}

	/**
	 * Opens the menu, checks the item is visible, clicks it, and checks the click closed the menu
	 * before letting the page load.
	 */
	void menu(String item) throws Exception {
		c.toggle();
		View m = v(c, "menu_" + item + "_layout");
		assertTrue(m.isShown());
		m.performClick();
		assertFalse(m.isShown());
		idle();
	}

	/**
	 * Clicks change account and confirms the positive dialog button, which leaves the centre on
	 * its login fragment.
	 */
	Fragment changeAccount() throws Exception {
		menu("account_info");
		((BaseAccountInfoPlayerInfo) v(frag("ACCOUNT_INFO"), "account_info_player_info")).getChangeAccountIV().performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return frag("LOGIN");
	}

	/**
	 * Resetting the toast first makes the wait see only the toast this submit produces, which it
	 * then returns.
	 */
	String submit(BaseInputView in, BaseButtonView b, String... values) throws Exception {
		ShadowToast.reset();
		in.setContentValues(values);
		b.getButton().performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	String login(Fragment f, String... in) throws Exception {
		return submit(v(f, "login_input"), v(f, "login_by_efun_button"), in);
	}

	String form(Activity a, String... in) throws Exception {
		return submit(v(a, "form_input"), v(a, "form_submit"), in);
	}

	/** Runs the step while the server answers that path with a reply that has no code. */
	String codeless(String path, Callable<String> step) throws Exception {
		StubServer.Route real = StubServer.route(path, f -> "{}");
		try {
			return step.call();
		} finally {
			StubServer.route(path, real);
		}
	}

	/**
	 * Waits for the announcement request, then lets 25 more await checks pass. It then drains
	 * started activities up to the announcements one, returning null when none was started.
	 */
	Intent shown() throws Exception {
		await(() -> got("announcement_info"));
		int[] k = { 0 };
		// k rises on each check, so this returns once it reaches 26.
		await(() -> ++k[0] > 25);
		Intent it;
		while ((it = nextStarted()) != null && !it.getComponent().getClassName().endsWith("AnnouncementsActivity")) {
		}
		return it;
	}

	@Test // account info shows the server's values (after the daily reward) and then the cached copy
	public void accountInfoFromServerThenCache() throws Exception {
		centre();
		menu("account_info");
		BaseAccountInfoLevelBasicView member = v(frag("ACCOUNT_INFO"), "account_info_memberLevel");
		assertTrue(await(() -> "20/100 LV 1".equals(member.getExperienceBarTV().getText().toString())));
		assertEquals(name, ((BaseAccountInfoPlayerInfo) v(frag("ACCOUNT_INFO"), "account_info_player_info")).getUserNameValueTV().getText().toString());
		assertEquals("10", ((BaseAccountInfoLevelBasicView) v(frag("ACCOUNT_INFO"), "account_info_medalLevel")).getExperienceBarTV().getText().toString());
		// The server reply is also saved in platform.db under DATA_ACCOUNT_INFO, keyed so it
		// contains the uid.
		assertTrue(EfunDatabase.getSimpleString(c, "platform.db", "DATA_ACCOUNT_INFO").contains(uid));
		// Reopening resets mark, so the false got below proves the second view came from the cache
		// and not a new request.
		centre();
		menu("account_info");
		assertEquals("20/100 LV 1", ((BaseAccountInfoLevelBasicView) v(frag("ACCOUNT_INFO"), "account_info_memberLevel")).getExperienceBarTV().getText().toString());
		assertFalse(got("member_playerInfo"));
	}

	@Test // change account shows the login page; a menu item before login asks to log in, after login it opens
	public void changeAccountThenLoginGoesWhereAsked() throws Exception {
		centre();
		Fragment login = changeAccount();
		assertTrue(login.isVisible());
		assertFalse(c.hasLogin());
		// Changing account empties the cached account info.
		assertEquals("", EfunDatabase.getSimpleString(c, "platform.db", "DATA_ACCOUNT_INFO"));
		// A menu item chosen while logged out keeps the login page showing; after login the centre
		// opens that item's page.
		menu("system_message");
		assertTrue(login.isVisible());
		assertEquals("Login successful", login(login, name, "pw-" + name));
		assertTrue(frag("SYS_MESSAGE").isVisible());
		assertEquals(uid, LoginInfoSaveUtil.getInstanse().getUid());
	}

	@Test // wrong password and empty field on the platform login page
	public void loginErrors() throws Exception {
		centre();
		Fragment login = changeAccount();
		assertEquals("Wrong password", login(login, name, "bad"));
		// The request count before the empty-password try; equal counts after it show the check
		// happens before anything is sent.
		int n = StubServer.received.size();
		assertEquals("Please enter the password", login(login, name, ""));
		assertEquals(n, StubServer.received.size());
		assertFalse(c.hasLogin());
	}

	@Test // register (an empty field refused) returns 6666 and the login page logs in with the new account
	public void registerThenLogsIn() throws Exception {
		centre();
		Fragment login = changeAccount();
		((BaseSingleUnLineTextView) v(login, "login_registration_account")).getRightItem().performClick();
		// The request intent is kept so the register result can be delivered back to the centre by
		// hand.
		Intent it = shadowOf(c).getNextStartedActivityForResult().intent;
		AccountRegisterActivity a = open(AccountRegisterActivity.class);
		assertEquals("Please fill in every field", form(a, name + "b", "pw2", ""));
		assertEquals("register success", form(a, name + "b", "pw2", "b@x.org"));
		assertEquals(6666, shadowOf(a).getResultCode());
		// Delivering result 6666 makes the centre log in with the new account, whose uid the stub
		// maps back to name + "b".
		shadowOf(c).receiveResult(it, 6666, shadowOf(a).getResultIntent());
		await(() -> c.hasLogin());
		assertEquals(name + "b", LoginRoutes.userName(LoginInfoSaveUtil.getInstanse().getUid()));
		assertTrue(frag("ACCOUNT_INFO").isVisible());
	}

	@Test // forgotten password shows the server's answer; change password, then the new one logs in
	public void changeAndForgottenPassword() throws Exception {
		centre();
		Fragment login = changeAccount();
		BaseDoubleUnLineTextView links = v(login, "login_find_password");
		links.getRightItem().performClick();
		ForgetToFindPasswordActivity fp = open(ForgetToFindPasswordActivity.class);
		// A refused reset keeps the forgot-password page open.
		assertEquals("email does not match the account", form(fp, name, "x@y.z"));
		assertFalse(fp.isFinishing());
		links.getLeftItem().performClick();
		ChangePasswordActivity cp = open(ChangePasswordActivity.class);
		assertEquals("Please fill in every field", form(cp, name, "pw-" + name, ""));
		assertEquals("password changed", form(cp, name, "pw-" + name, "np"));
		assertTrue(cp.isFinishing());
		assertEquals("Login successful", login(login, name, "np"));
	}

	@Test // Facebook in the platform returns 1002 and the centre logs in as that Facebook user; a reply with no code closes it with a toast
	public void facebookLogin() throws Exception {
		centre();
		Fragment login = changeAccount();
		Session.setUser("pf" + name);
		FacebookActivity[] failed = { null };
		// With the third-party login route answering "{}", the Facebook page finishes with the
		// timeout toast.
		assertEquals("Connection timed out, please try again", codeless("thirdLogin_loginOrReg.shtml", () -> {
			((BaseButtonView) v(login, "login_by_facebook_button")).getButton().performClick();
			shadowOf(c).getNextStartedActivityForResult();
			failed[0] = open(FacebookActivity.class);
			await(() -> failed[0].isFinishing());
			return ShadowToast.getTextOfLatestToast();
		}));
		// The failed attempt must not report code 1002, so the centre stays logged out.
		assertNotEquals(1002, shadowOf(failed[0]).getResultCode());
		((BaseButtonView) v(login, "login_by_facebook_button")).getButton().performClick();
		Intent it = shadowOf(c).getNextStartedActivityForResult().intent;
		FacebookActivity fa = open(FacebookActivity.class);
		assertTrue(await(() -> fa.isFinishing()));
		assertEquals(1002, shadowOf(fa).getResultCode());
		shadowOf(c).receiveResult(it, 1002, shadowOf(fa).getResultIntent());
		await(() -> c.hasLogin());
		// The stub names Facebook accounts "fb_" plus the Facebook user.
		assertEquals("fb_pf" + name, LoginRoutes.userName(LoginInfoSaveUtil.getInstanse().getUid()));
		assertTrue(frag("ACCOUNT_INFO").isVisible());
	}

	@Test // the announcement shows on opening, download opens Google Play, "don't show again" is kept
	public void announcement() throws Exception {
		centre();
		ActivityController<PlatformAnnouncementsActivity> ac = Robolectric.buildActivity(PlatformAnnouncementsActivity.class, shown()).setup();
		BasePlatformAnnouncementsView av = v(ac.get(), "platform_announcements_body");
		assertEquals("DDY Heroes is out: download it now!", av.getContentTV().getText().toString());
		av.getDownBtn().performClick();
		Intent[] play = { null };
		await(() -> (play[0] = nextStarted()) != null);
		assertEquals(Intent.ACTION_VIEW, play[0].getAction());
		// The Play link targets the advertised app and ends its referrer with this player's uid.
		assertTrue(play[0].getDataString(), play[0].getDataString().matches("market://details\\?id=com.talnora.android.ddy&.*utm_content%3D" + uid));
		av.getHiddenCheckBox().performClick();
		av.getCloseIV().performClick();
		assertTrue(ac.get().isFinishing());
		ac.pause().stop().destroy();
		centre();
		// After "don't show again" and closing, a new opening shows no announcement.
		assertNull(shown());
	}

	@Test // opening the centre logged in asks the daily reward; a non-member gets its toast (1017)
	public void memberReward() throws Exception {
		centre();
		assertTrue(await(() -> got("member_reward")));
		// Uid "999" is not a member on the stub server, so the task's toast carries the non-member
		// message.
		new IPlatMemberRewardTask("999", c).execute();
		assertTrue(await(() -> "非本平臺會員".equals(ShadowToast.getTextOfLatestToast())));
	}
}
