/*
 * Tests the PageContainer login screen reached through the game activity's login(). screen()
 * ensures a game activity, calls login(), waits for an assigned language, sets the login type and
 * opens PageContainer into pc. views() and collect() find widgets by type inside a child fragment
 * of pc, click() presses the nth button and runs the looper, and account() fills the LOGIN inputs.
 * Tests check loginSuccess contents, toasts and server request counts for register, wrong
 * password, empty input, back navigation, device, Facebook and Google login.
 */
package com.talnora.os;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.Session;
import com.google.android.gms.plus.PlusClient;
import com.talnora.core.cipher.EfunCipher;
import com.talnora.os.control.Controls;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.GooglePlusLoginActivity;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.stub.server.LoginRoutes;
import com.talnora.stub.server.StubServer;
import com.talnora.test.JobBase;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginScreenTest extends JobBase {

	/**
	 * Set by each screen(); views(), click() and signIn() read it, so screen() comes first.
	 */
	PageContainer pc;

	PageContainer screen(int type) throws Exception {
		// Reuses an existing game activity and starts one only when none exists.
		if (main == null) {
			game();
		}
		main.login();
		// The login type is set only after the language is assigned and before PageContainer
		// opens.
		await(new Check() {
			public boolean done() {
				return Controls.instance().getAssignLanguage() != null;
			}
		});
		Controls.instance().setPlatformLoginType(type);
		pc = open(PageContainer.class);
		return pc;
	}

	List<View> views(Class<?> c, String tag) {
		// A fresh list each call, so indexes are positions in layout order inside that fragment.
		List<View> out = new ArrayList<View>();
		collect(pc.getCurrentStackFragment().getChildFragmentManager().findFragmentByTag(tag).getView(), c, out);
		return out;
	}

	static void collect(View v, Class<?> c, List<View> out) {
		if (c.isInstance(v)) {
			out.add(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			collect(((ViewGroup) v).getChildAt(i), c, out);
		}
	}

	void click(String tag, int n) throws Exception {
		views(BaseButtonView.class, tag).get(n).performClick();
		idle();
	}

	void idle() throws Exception {
		// An always-true check makes await run a single pass of pending work.
		await(new Check() {
			public boolean done() {
				return true;
			}
		});
	}

	JSONObject success() throws Exception {
		String s = awaitSent("loginSuccess");
		// Null when no loginSuccess arrives, so tests can assert that nothing succeeded.
		return s == null ? null : new JSONObject(s);
	}

	void account(String name, String pwd, int button) throws Exception {
		screen(0);
		// The third LOGO button opens the LOGIN page; on it button 0 logs in and button 1
		// registers.
		click("LOGO", 2);
		((EditText) views(EditText.class, "LOGIN").get(0)).setText(name);
		((EditText) views(EditText.class, "LOGIN").get(1)).setText(pwd);
		click("LOGIN", button);
	}

	@Test // register on the screen ends in loginSuccess with the server's uid and sign
	public void registerOnScreen() throws Exception {
		String name = "alice" + System.nanoTime();
		account(name, "pw-1", 1);
		JSONObject ok = success();
		assertEquals(name, LoginRoutes.userName(ok.getString("uid")));
		// The token must equal the server's sign of this uid and SdkListener's timestamp.
		assertEquals(LoginRoutes.sign(ok.getString("uid"), SdkListener.platform_timeStamp), ok.getString("token"));
		assertTrue(pc.isFinishing());
		// The saved user name is stored encrypted in Efun.db and must decrypt to the name.
		assertEquals(name, EfunCipher.decryptEfunData(pc.getSharedPreferences("Efun.db", 0).getString("LOGIN_USERNAME", "")));
		// Clearing messages makes the second success read only the new login's answer.
		UnityPlayer.messages.clear();
		account(name, "pw-1", 0);
		assertEquals(ok.getString("uid"), success().getString("uid"));
	}

	@Test // wrong password: toast with the server's message, nothing to the game, screen stays
	public void wrongPassword() throws Exception {
		String name = "alice" + System.nanoTime();
		// The account is registered first so that the bad password hits an existing name.
		account(name, "pw-1", 1);
		assertNotNull(success());
		UnityPlayer.messages.clear();
		account(name, "bad", 0);
		await(new Check() {
			public boolean done() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		assertTrue(UnityPlayer.messages.isEmpty());
		assertFalse(pc.isFinishing());
	}

	@Test // empty account: toast, no request
	public void emptyAccount() throws Exception {
		// An unchanged request count shows that the empty account was refused before any request.
		int before = StubServer.received.size();
		account("", "pw-1", 0);
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		assertEquals(before, StubServer.received.size());
	}

	@Test // back from the login page returns to the logo screen; back there ends in loginFailed
	public void backLeaves() throws Exception {
		screen(0);
		click("LOGO", 2);
		// The first back only returns to the logo page, so no loginFailed is sent yet.
		pc.onBackPressed();
		idle();
		assertNull(sent("loginFailed"));
		pc.onBackPressed();
		assertNotNull(awaitSent("loginFailed"));
		assertTrue(pc.isFinishing());
	}

	@Test // device login: the MAC is the same fixed one on every device, so each android id keeps its own uid
	public void deviceTwice() throws Exception {
		String a = "dev" + System.nanoTime();
		// Devices a, a+"b" and a again: same id gives the same uid, a new id a new one.
		String[] devices = { a, a + "b", a };
		String[] uids = new String[3];
		for (int i = 0; i < 3; i++) {
			UnityPlayer.messages.clear();
			screen(0);
			// The android id is set after the screen opens and before the device button is
			// pressed.
			Settings.Secure.putString(pc.getContentResolver(), Settings.Secure.ANDROID_ID, devices[i]);
			click("LOGO", 1);
			uids[i] = success().getString("uid");
		}
		assertEquals("mac_" + a, LoginRoutes.userName(uids[0]));
		assertNotEquals(uids[0], uids[1]);
		assertEquals(uids[0], uids[2]);
	}

	/**
	 * Presses a LOGO button, runs the activity it started for a result until it finishes, and
	 * hands that result back to pc.
	 */
	void signIn(int button, Class<? extends Activity> type) throws Exception {
		views(BaseButtonView.class, "LOGO").get(button).performClick();
		Intent it = shadowOf(pc).getNextStartedActivityForResult().intent;
		final Activity a = Robolectric.buildActivity(type, it).setup().get();
		await(new Check() {
			public boolean done() {
				return a.isFinishing();
			}
		});
		shadowOf(pc).receiveResult(it, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
	}

	@Test // Facebook login (logo and Google logo screens): one user, one uid in every session; none: no success
	public void facebook() throws Exception {
		String one = "fb" + System.nanoTime();
		String[] users = { one, one, one + "b" };
		String[] uids = new String[3];
		for (int i = 0; i < 3; i++) {
			UnityPlayer.messages.clear();
			Session.setUser(users[i]);
			// i % 2 alternates login types 0, 1 and 0. Run 1 repeats user one on the other screen
			// and must keep the uid, and run 2 uses another user and must get a new one.
			screen(i % 2);
			signIn(0, FacebookActivity.class);
			uids[i] = success().getString("uid");
		}
		assertEquals("fb_" + one, LoginRoutes.userName(uids[0]));
		assertEquals(uids[0], uids[1]);
		assertNotEquals(uids[0], uids[2]);
		UnityPlayer.messages.clear();
		// With no Facebook user the sign-in sends no success and the screen stays open.
		Session.setUser(null);
		screen(0);
		signIn(0, FacebookActivity.class);
		assertNull(success());
		assertFalse(pc.isFinishing());
	}

	@Test // Google login on the Google logo screen with a person; none: google_error, no success
	public void google() throws Exception {
		// On the Google logo screen (type 1), button 1 starts Google login.
		PlusClient.setPerson("g1");
		screen(1);
		signIn(1, GooglePlusLoginActivity.class);
		assertEquals("google_g1", LoginRoutes.userName(success().getString("uid")));
		UnityPlayer.messages.clear();
		PlusClient.setPerson(null);
		screen(1);
		signIn(1, GooglePlusLoginActivity.class);
		assertEquals("Google 登录失败", ShadowToast.getTextOfLatestToast());
		assertNull(success());
	}
}
