/*
 * A Robolectric shadow that replaces one static check in a hidden platform class, so
 * LocalActivityManager can start the embedded screens in tests.
 */
package com.ralrorix.weibotopic.bagualaile;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On SDK 35 LocalActivityManager asks this hidden class whether an intent is an SDK-sandbox one, and
 * it fails under Robolectric for want of a system context. No intent of this app is one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		// Answering false for every intent sends each one down the ordinary activity-start path.
		return false;
	}
}
