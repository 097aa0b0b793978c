package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for the nearby buzz list, which comes from the app's server (not rebuilt).
 */
public class BuzzNearByActivity extends StandInActivity {
}
