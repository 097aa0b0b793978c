package com.ralrorix.weibotopic.bagualaile.activity;

/**
 * Stand-in for the favorites list, which comes from the app's server (not rebuilt).
 */
public class MyFavoritesActivity extends StandInActivity {
}
