package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for the gold coin account, which comes from the app's server (not rebuilt).
 */
public class GoldCoinActivity extends StandInActivity {
}
