package com.talnora.facebook.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.Request;
import com.facebook.Session;
import com.talnora.facebook.share.activity.EfunFBFunctionActivity;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.test.JobBase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class ShareTest extends JobBase {

	/** Runs the share screen the game's activity started and hands its result back; returns the request code. */
	private int runShare() throws Exception {
		// One idle pass lets the game's call start the share screen for a result.
		await(new Check() {
			public boolean done() {
				return true;
			}
		});
		IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
		final Activity a = Robolectric.buildActivity(EfunFBFunctionActivity.class, r.intent).setup().get();
		assertTrue(await(new Check() {
			public boolean done() {
				return a.isFinishing();
			}
		}));
		// Feeding the result back runs the game's onActivityResult, which sends the share answers
		// checked afterwards.
		shadowOf(main).receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		return r.requestCode;
	}

	/** The game's fbShare of an existing picture posts the photo and the game gets shareSuccess. */
	@Test
	public void sharePicture() throws Exception {
		// Each test uses its own Facebook user.
		Session.setUser("fb-share");
		File f = new File(game().getFilesDir(), "shot.png");
		FileOutputStream o = new FileOutputStream(f);
		o.write(new byte[] { 1, 2, 3 });
		o.close();
		int posts = Request.posts.size();
		main.fbShare(f.getPath());
		// A photo share uses request code 3; the feed share below uses 2.
		assertEquals(3, runShare());
		assertEquals("", sent("shareSuccess"));
		assertNull(sent("shareFail"));
		assertEquals(posts + 1, Request.posts.size());
		// The posted "source" must be exactly the file's 3 bytes.
		assertArrayEquals(new byte[] { 1, 2, 3 }, Request.posts.get(posts).getByteArray("source"));
	}

	/** The game's fbShare of a missing picture posts nothing and the game gets shareFail. */
	@Test
	public void missingPictureFails() throws Exception {
		Session.setUser("fb-missing");
		int posts = Request.posts.size();
		// none.png is never written, so the share must fail without posting.
		game().fbShare(new File(main.getFilesDir(), "none.png").getPath());
		assertEquals(3, runShare());
		assertEquals("", sent("shareFail"));
		assertNull(sent("shareSuccess"));
		assertEquals(posts, Request.posts.size());
	}

	/** The feed share posts the link and its listener hears success. */
	@Test
	public void feedShare() throws Exception {
		Session.setUser("fb-feed");
		final String[] got = { null };
		EfunPlatform.getInstance().efunFbShareFeed(game(), "http://game.example/", null, "n", "c", "d", new FbFeedCallback.FbFeedListener() {
			public void onSuccess() {
				got[0] = "ok";
			}

			public void onFail() {
				got[0] = "fail";
			}
		});
		assertEquals(2, runShare());
		assertEquals("ok", got[0]);
		assertEquals("http://game.example/", Request.posts.get(Request.posts.size() - 1).getString("link"));
	}
}
