package com.ralrorix.weibotopic.bagualaile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.LocalActivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralrorix.weibotopic.bagualaile.activity.MainActivity;
import com.ralrorix.weibotopic.bagualaile.manager.UserManager;

/**
 * Each job of the app, run from its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final int FANS = 2;

	private MainActivity activity;
	private LocalActivityManager manager;

	@Before
	public void setUp() {
		UserManager.getInstance().setGuest(true);
		UserManager.getInstance().setIsFirst(0);
		activity = Robolectric.setupActivity(MainActivity.class);
		manager = activity.getLocalActivityManager();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private void click(int id) {
		click(view(id));
	}

	/** Clicks and lets the main looper deliver what the click posted or broadcast. */
	private static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pick(int screen) {
		click(R.id.btnLeft);
		((ListView) view(R.id.menu)).performItemClick(null, screen, screen);
	}

	/** The line the embedded stand-in shows. */
	private String shown(String id) {
		ViewGroup content = (ViewGroup) manager.getActivity(id).findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	@Test
	public void startsOnBuzzNearbyWithTip() {
		assertEquals("Buzz", text(R.id.txvTitle));
		assertEquals("BuzzNearByActivity", manager.getCurrentId());
		assertEquals("Nearby buzz", shown("BuzzNearByActivity"));
		assertEquals(View.VISIBLE, view(R.id.imgNewMsgCount).getVisibility());
	}

	@Test
	public void menuSwitchesScreenAndMarksTipSeen() {
		ViewFlipper flipper = (ViewFlipper) view(R.id.flipper);
		click(R.id.btnLeft);
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(6, ((ListView) view(R.id.menu)).getCount());
		assertEquals(1, UserManager.getInstance().getIsFirst());
		((ListView) view(R.id.menu)).performItemClick(null, FANS, FANS);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals("Fans", text(R.id.txvTitle));
		assertEquals("NearByFansActivity", manager.getCurrentId());
		assertEquals(View.INVISIBLE, view(R.id.imgNewMsgCount).getVisibility());
	}
}
