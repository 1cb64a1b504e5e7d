package com.talnora.enmulti.game.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.ui.activity.EventAreaChangeHeadPictureActivity;
import com.talnora.enmulti.game.ui.widget.base.*;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.stub.server.PlatformRoutes;
import com.talnora.test.JobBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlatformContentTest extends JobBase {
	/**
	 * Set by each open(); str() and the tests read it, so open() must run first in every test.
	 */
	private EfunPlatformMainActivity a;
	private View v(View root, String name) {
		// Resolves the id by name at runtime in the application package, so tests need no
		// generated R class.
		return root.findViewById(root.getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName()));
	}

	private String str(String name) {
		// Expected toasts are read from the app's own string resources, so the tests follow text
		// changes.
		return a.getString(a.getResources().getIdentifier(name, "string", a.getPackageName()));
	}

	private void awaitToast(final String text) throws Exception {
		assertTrue("toast " + text + ", got " + ShadowToast.getTextOfLatestToast(), await(new Check() {
			public boolean done() {
				// String.valueOf turns a missing toast into "null" instead of throwing, so the
				// loop keeps polling.
				return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
			}
		}));
	}

	private Fragment open(String menu, final String tag) throws Exception {
		// A nanoTime suffix gives each call a new account.
		String user = "u" + System.nanoTime();
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18765/standard_register.shtml").openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(("loginName=" + user + "&loginPwd=pw").getBytes());
		out.close();
		// The register answer must contain "1000", the code the library tests treat as success.
		assertTrue(new String(c.getInputStream().readAllBytes()).contains("1000"));
		EfunDatabase.saveSimpleInfo(RuntimeEnvironment.getApplication(), "DATA_PLAYER_AREA", "AREA", "REG_EN");
		// Index 0 of getBaseOrLoginUrl for REG_EN is the base URL that the centre uses for its
		// requests.
		LoginInfoSaveUtil.getInstanse().setBaseUrl(EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(RuntimeEnvironment.getApplication(), "REG_EN")[0]);
		// An empty uid makes the menu click show the LOGIN fragment, which is looked up right
		// after.
		LoginInfoSaveUtil.getInstanse().setUid("");
		a = Robolectric.buildActivity(EfunPlatformMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EfunPlatformMainActivity.class).putExtra("isTort", false).putExtra("platformStatue", false)).setup().get();
		v(a.getWindow().getDecorView(), menu).performClick();
		// Idling runs the pending fragment transaction so LOGIN has a view.
		shadowOf(a.getMainLooper()).idle();
		View login = a.getSupportFragmentManager().findFragmentByTag("LOGIN").getView();
		((BaseInputView) v(login, "login_input")).setContentValues(new String[] { user, "pw" });
		((BaseButtonView) v(login, "login_by_efun_button")).getButton().performClick();
		// A one-element array lets the anonymous Check hand the found fragment back.
		final Fragment[] f = new Fragment[1];
		assertTrue(tag, await(new Check() {
			public boolean done() {
				f[0] = a.getSupportFragmentManager().findFragmentByTag(tag);
				return f[0] != null && f[0].isVisible();
			}
		}));
		return f[0];
	}

	/**
	 * Each attempt clicks the choice and inspects the newest dialog. Only a showing dialog with a
	 * list gets its item clicked; any other dialog is dismissed so the next click opens a fresh
	 * one.
	 */
	private void pick(final TextView choice, final int item) throws Exception {
		assertTrue(await(new Check() {
			public boolean done() {
				choice.performClick();
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing() && d.getListView() != null) {
					shadowOf(d).clickOnItem(item);
					return true;
				}
				if (d != null) {
					d.dismiss();
				}
				return false;
			}
		}));
	}

	@Test // home lists the server's games; download opens Google Play for the Play address
	public void homeListsGamesAndDownloadOpensPlay() throws Exception {
		// Logging in goes through another menu entry, after which home is opened from the menu.
		open("menu_custom_service_layout", "CUSTOM_SERVICE");
		v(a.getWindow().getDecorView(), "menu_home_layout").performClick();
		Fragment home = a.getSupportFragmentManager().findFragmentByTag("HOME");
		final ListView list = (ListView) v(home.getView(), "home_list");
		// The server's game list has two entries, and the test waits for the adapter to hold both.
		assertTrue(await(new Check() {
			public boolean done() {
				return list.getAdapter().getCount() == 2;
			}
		}));
		assertTrue(home.isVisible());
		// In a row, child 1 is the game name and child 2 the download button.
		ViewGroup item = (ViewGroup) v(list.getAdapter().getView(0, null, list), "game_item_layout");
		assertEquals("DDX", ((TextView) item.getChildAt(1)).getText().toString());
		item.getChildAt(2).performClick();
		assertEquals("market://details?id=com.talnora.android.ddx", nextStarted().getDataString());
	}

	@Test // customer service refuses no game and an empty question, sends one the server holds
	public void customServiceSendsQuestionAndRefusesEmpty() throws Exception {
		Fragment cs = open("menu_custom_service_layout", "CUSTOM_SERVICE");
		TextView[] choices = ((BaseEventAreaContentView) v(cs.getView(), "cs_choice")).getButtons();
		View send = ((BaseTitleView) v(cs.getView(), "title")).getRightView();
		// Sending with nothing chosen is refused first for the missing game.
		send.performClick();
		awaitToast(str("en_multi_toast_custom_service_games_type_tips"));
		// Choices 0, 1 and 2 are game, server and role, picked here as items 0, 1 and 0.
		pick(choices[0], 0);
		pick(choices[1], 1);
		pick(choices[2], 0);
		send.performClick();
		awaitToast(str("en_multi_toast_custom_service_content_empty"));
		// The expected number follows the held count: with 4 held, the toast reads No.5 and the
		// new entry is at index 4.
		int held = PlatformRoutes.questions.size();
		((EditText) v(cs.getView(), "cs_content")).setText("Where is my gold?");
		send.performClick();
		awaitToast("Your question No." + (held + 1) + " has been received");
		Map<String, String> q = PlatformRoutes.questions.get(held);
		// The picks above map to game ddx, server s2 and role r3.
		assertEquals("Where is my gold? ddx s2 r3", q.get("content") + " " + q.get("gameCode") + " " + q.get("serverCode") + " " + q.get("roleId"));
	}

	@Test // event area fills its lists, refuses missing choices (again after another game or server) and picture, uploads the picked one and saves
	public void eventAreaFillsListsRefusesWithoutPictureUploadsAndSaves() throws Exception {
		Fragment ev = open("menu_event_area_layout", "EVENT_AREA");
		BaseEventAreaContentView content = (BaseEventAreaContentView) v(ev.getView(), "menu_event_area_contentView");
		TextView[] choices = content.getButtons();
		View submit = ((BaseTitleView) v(ev.getView(), "title")).getRightView();
		// Choices 0–3 are game, server, role and event type, and each refusal names the first
		// missing one.
		submit.performClick();
		awaitToast(str("en_multi_toast_custom_service_games_type_tips"));
		pick(choices[0], 0);
		pick(choices[1], 0);
		pick(choices[2], 1);
		submit.performClick();
		awaitToast(str("en_multi_toast_en_area_event_event_type_empty"));
		pick(choices[3], 1);
		// Picking another server clears the role, so the next submit asks for a role.
		pick(choices[1], 1);
		submit.performClick();
		awaitToast(str("en_multi_toast_custom_service_roles_type_tips"));
		// Picking another game clears the server as well.
		pick(choices[0], 1);
		submit.performClick();
		awaitToast(str("en_multi_toast_custom_service_services_type_tips"));
		pick(choices[0], 0);
		pick(choices[1], 0);
		pick(choices[2], 1);
		assertEquals("DDX Server 1 Mage Cosplay", choices[0].getText() + " " + choices[1].getText() + " " + choices[2].getText() + " " + choices[3].getText());
		submit.performClick();
		awaitToast(str("en_multi_toast_en_area_event_image_empty"));
		// A cancelled picker does not produce result 2004.
		assertNotEquals(2004, shadowOf(picture(content, Activity.RESULT_CANCELED, null)).getResultCode());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 300×200 PNG is served at a content URI so the picker can read an image.
		Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/picture/1");
		shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		Activity p = picture(content, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(2004, shadowOf(p).getResultCode());
		// The picker's result is passed on under request code 22222.
		ev.onActivityResult(22222, 2004, shadowOf(p).getResultIntent());
		int saved = PlatformRoutes.entries.size();
		submit.performClick();
		awaitToast(str("en_multi_toast_en_area_event_submit_success"));
		Map<String, String> e = PlatformRoutes.entries.get(saved);
		assertEquals(LoginInfoSaveUtil.getInstanse().getUid() + " ddx s1 r2 ddxcosplay", e.get("uid") + " " + e.get("gameCode") + " " + e.get("serverCode") + " " + e.get("roleId") + " " + e.get("actCode"));
		// The stored image is keyed by the last path segment of imgSrc.
		assertTrue(PlatformRoutes.images.containsKey(e.get("imgSrc").substring(e.get("imgSrc").lastIndexOf('/') + 1)));
	}

	/**
	 * Clicks the head icon, builds the picture activity from the started intent, and feeds it the
	 * given result for its own picker request; it must finish either way.
	 */
	private Activity picture(BaseEventAreaContentView content, int code, Intent data) {
		content.getHeadIconIV().performClick();
		Activity p = Robolectric.buildActivity(EventAreaChangeHeadPictureActivity.class, nextStarted()).setup().get();
		shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, code, data);
		assertTrue(p.isFinishing());
		return p;
	}

	@Test // system messages and app manager open from the menu (the app manager's item is hidden); the title's left button toggles it
	public void systemMessagesAndAppManagerOpenFromMenu() throws Exception {
		Fragment sys = open("menu_system_message_layout", "SYS_MESSAGE");
		// The app manager's menu entry is GONE, but performClick still reaches its listener.
		assertEquals(View.GONE, v(a.getWindow().getDecorView(), "menu_app_manager_layout").getVisibility());
		v(a.getWindow().getDecorView(), "menu_app_manager_layout").performClick();
		shadowOf(a.getMainLooper()).idle();
		Fragment app = a.getSupportFragmentManager().findFragmentByTag("SYS_APP_MANAGER");
		assertTrue(app.isVisible() && !sys.isVisible());
		View menu = v(a.getWindow().getDecorView(), "menu_home_layout");
		// The toggle is checked against the state before the click, so it holds in either
		// direction.
		boolean shown = menu.isShown();
		((BaseTitleView) v(app.getView(), "title")).getLeftView().performClick();
		assertEquals(!shown, menu.isShown());
	}
}
