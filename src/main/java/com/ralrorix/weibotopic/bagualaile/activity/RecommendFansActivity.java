package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for the recommended fans list, which comes from the app's server (not rebuilt).
 */
public class RecommendFansActivity extends StandInActivity {
}
