/*
 * Listens for action_do_filter while resumed and shows which filter NotificationModule asked for,
 * unread or all.
 */
package com.ralrorix.weibotopic.bagualaile.activity;

import android.content.Intent;

import com.ralrorix.weibotopic.bagualaile.R;
import com.ralrorix.weibotopic.bagualaile.module.NotificationModule;

/**
 * Stand-in for the notification list, which comes from the app's server (not rebuilt); it shows the
 * filter that NotificationModule asks for.
 */
public class NotificationActivity extends StandInActivity {

	/**
	 * This action string is the same one NearByFansActivity uses, so the two screens stay apart
	 * only because just the resumed one has a receiver.
	 */
	public NotificationActivity() {
		super("action_do_filter");
	}

	@Override
	protected void onBroadcast(Intent intent) {
		// A missing extra reads as 0, and any value other than RESULT_UNREAD shows the "all"
		// label.
		boolean unread = intent.getIntExtra(NotificationModule.RESULT_TYPE, 0) == NotificationModule.RESULT_UNREAD;
		mTextView.setText(unread ? R.string.unreaded : R.string.all);
	}
}
