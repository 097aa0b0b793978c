package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for the buzz of the people the user follows, which comes from the app's server (not rebuilt).
 */
public class BuzzFollowActivity extends StandInActivity {
}
