/*
 * Listens for action_do_filter while resumed and replaces its line with a label saying whether the
 * request was a search or a filter.
 */
package com.ralrorix.weibotopic.bagualaile.activity;

import android.content.Intent;

import com.ralrorix.weibotopic.bagualaile.R;
import com.ralrorix.weibotopic.bagualaile.module.FansModule;

/**
 * Stand-in for the nearby fans list, which comes from the app's server (not rebuilt); it shows which
 * request the Fans popup sent.
 */
public class NearByFansActivity extends StandInActivity {

	public NearByFansActivity() {
		super("action_do_filter");
	}

	@Override
	protected void onBroadcast(Intent intent) {
		// A missing extra reads as 0, and any value other than RESULT_SEARCH_FANS shows the filter
		// label.
		boolean search = intent.getIntExtra(FansModule.RESULT_TYPE, 0) == FansModule.RESULT_SEARCH_FANS;
		mTextView.setText(search ? R.string.search : R.string.filter);
	}
}
