/*
 * Signs the user in to Google+ through a PlusClientFragment and returns their Google+ id to the
 * calling activity. The fragment is created in onCreate, sign-in starts in onStart, and
 * onActivityResult passes results back to it. Once signed in, the fragment calls onSignedIn, which
 * ends the activity either way.
 */
package com.talnora.os.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.googleplus.MomentUtil;
import com.talnora.googleplus.PlusClientFragment;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.model.people.Person;

public class GooglePlusLoginActivity extends FragmentActivity implements
		com.talnora.googleplus.PlusClientFragment.OnSignedInListener {

	public static final int REQUEST_CODE_PLUS_CLIENT_FRAGMENT = 0;
	private PlusClientFragment mSignInFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must exist before onStart, because signIn is called on it there.
		mSignInFragment = PlusClientFragment.getPlusClientFragment(this, MomentUtil.VISIBLE_ACTIVITIES);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mSignInFragment.signIn(REQUEST_CODE_PLUS_CLIENT_FRAGMENT);
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		mSignInFragment.handleOnActivityResult(requestCode, responseCode, intent);
	}
	
	@Override
	public void onSignedIn(PlusClient plusClient) {
		Log.i("efun", "at init onSignedIn.");
		Person currentPerson = plusClient.getCurrentPerson();
		String id = currentPerson != null ? currentPerson.getId() : null;
		Log.i("efun", "google plus id = " + id + ".");
		if (currentPerson != null) {
			Intent it = new Intent();
	        it.putExtra("data", id);
	        // The caller reads the id from the "data" extra when the result code is 1005.
	        setResult(1005, it);
		} else {
			// No result is set here, so the caller receives the default RESULT_CANCELED.
			Toast.makeText(this, getString(EfunResourceUtil.findStringIdByName(this, "google_error")), Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
