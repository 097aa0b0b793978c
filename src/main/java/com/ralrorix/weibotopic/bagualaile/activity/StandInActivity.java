/*
 * Gives each embedded screen a single TextView that shows its activity title, and can route one
 * broadcast action to a subclass hook. A subclass passes the action to the protected constructor
 * and overrides onBroadcast. The receiver is added in onResume and removed in onPause, so
 * onBroadcast only runs between those two calls.
 */
package com.ralrorix.weibotopic.bagualaile.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Base of the embedded screens' stand-ins: their real content needs the app's server, which is not
 * rebuilt, so each shows one line naming its screen (its label in the manifest). A stand-in given an
 * action receives that broadcast while it is resumed, so only the visible screen reacts.
 */
public class StandInActivity extends Activity {

	protected TextView mTextView;

	/**
	 * Null means no receiver is ever registered.
	 */
	private final String mAction;

	/**
	 * A single receiver object is kept so that onPause unregisters the very instance that onResume
	 * registered.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onBroadcast(intent);
		}
	};

	/**
	 * The platform builds activities through this no-argument constructor; it passes a null
	 * action, so this class registers nothing.
	 */
	public StandInActivity() {
		this(null);
	}

	protected StandInActivity(String action) {
		mAction = action;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mTextView exists only from onCreate on, so subclasses may touch it in onBroadcast but
		// not in their constructors.
		mTextView = new TextView(this);
		mTextView.setText(getTitle());
		setContentView(mTextView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAction != null) {
			registerReceiver(mReceiver, new IntentFilter(mAction));
		}
	}

	@Override
	protected void onPause() {
		if (mAction != null) {
			// This mirrors the onResume check, since unregistering a receiver that was never
			// registered throws IllegalArgumentException.
			unregisterReceiver(mReceiver);
		}
		super.onPause();
	}

	/**
	 * Does nothing by default; it runs from onReceive on the main thread.
	 */
	protected void onBroadcast(Intent intent) {
	}
}
