/*
 * Listens for the main_chat_clear broadcast while resumed and empties its one text line when it
 * arrives.
 */
package com.ralrorix.weibotopic.bagualaile.activity;

import android.content.Intent;

/**
 * Stand-in for the chat, whose messages come from the app's server (not rebuilt); the Clear button
 * of ChatModule clears what it shows.
 */
public class MainChattingActivity extends StandInActivity {

	public MainChattingActivity() {
		super("main_chat_clear");
	}

	@Override
	protected void onBroadcast(Intent intent) {
		// A null text leaves the view empty, which reads back as an empty string.
		mTextView.setText(null);
	}
}
