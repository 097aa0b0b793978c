package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for status publishing, which comes from the app's server (not rebuilt).
 */
public class PublishStatusActivity extends StandInActivity {
}
