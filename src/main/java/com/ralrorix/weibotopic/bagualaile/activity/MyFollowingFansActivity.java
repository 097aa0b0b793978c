package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for the list of people the user follows, which comes from the app's server (not rebuilt).
 */
public class MyFollowingFansActivity extends StandInActivity {
}
