/*
 * Drives MainActivity under Robolectric and checks each screen through the host's views and the
 * LocalActivityManager's current id. Embedded screens are found by their activity simple names,
 * and their shown line is read from their content frame. Clicks idle the main looper, so posted
 * work and broadcasts are delivered before each assertion. The UserManager singleton is reset
 * before every test because it outlives each activity.
 */
package com.ralrorix.weibotopic.bagualaile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralrorix.weibotopic.bagualaile.activity.MainActivity;
import com.ralrorix.weibotopic.bagualaile.activity.PublishStatusActivity;
import com.ralrorix.weibotopic.bagualaile.manager.UserManager;
import com.ralrorix.weibotopic.bagualaile.module.BaseModule;

/**
 * Each job of the app, run from its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Row positions in the menu list, matching the order of mModules in MainActivity.
	 */
	private static final int BUZZ = 0, CHAT = 1, FANS = 2, FAVORITES = 3, GOLD = 4, NOTIFICATION = 5;

	private MainActivity activity;
	private LocalActivityManager manager;

	@Before
	public void setUp() {
		// The flags are reset before the activity is built, so one test's sign-in or menu use
		// cannot leak into the next.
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
		// Idling runs queued messages, including receiver calls, so the assertions that follow see
		// their effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens the menu through the current screen's left button, then clicks the row; position and
	 * id are both the screen index.
	 */
	private void pick(int screen) {
		click(R.id.btnLeft);
		((ListView) view(R.id.menu)).performItemClick(null, screen, screen);
	}

	/** The line the embedded stand-in shows. */
	private String shown(String id) {
		// android.R.id.content is the frame that setContentView fills, and its first child is the
		// TextView built by StandInActivity.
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
		// Child 1 is the menu.
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(6, ((ListView) view(R.id.menu)).getCount());
		// Opening the menu moves isFirst from 0 to 1.
		assertEquals(1, UserManager.getInstance().getIsFirst());
		((ListView) view(R.id.menu)).performItemClick(null, FANS, FANS);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals("Fans", text(R.id.txvTitle));
		assertEquals("NearByFansActivity", manager.getCurrentId());
		// The menu has already been opened once, so the next screen's tip image is hidden.
		assertEquals(View.INVISIBLE, view(R.id.imgNewMsgCount).getVisibility());
	}

	@Test
	public void guestIsRefusedUntilSignedIn() {
		// As a guest, the Following tab does not switch screens; it raises the sign-in dialog
		// instead.
		click(R.id.rBtnFollowing);
		assertEquals("BuzzNearByActivity", manager.getCurrentId());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		click(R.id.btnRight);
		// The publish button is also refused for a guest, so no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The positive button clears the guest flag, after which the same tab switches screens.
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertFalse(UserManager.getInstance().isGuest());
		click(R.id.rBtnFollowing);
		assertEquals("BuzzFollowActivity", manager.getCurrentId());
		click(R.id.rBtnNearby);
		assertEquals("BuzzNearByActivity", manager.getCurrentId());
	}

	@Test
	public void publishStartsFromHostWithRequestCode5() {
		UserManager.getInstance().setGuest(false);
		// Making the host the embedded activity's parent sends its startActivityForResult through
		// the host, where the shadow records it.
		shadowOf(manager.getCurrentActivity()).setParent(activity);
		click(R.id.btnRight);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The buzz screen starts publishing with request code 5.
		assertEquals(5, started.requestCode);
		assertEquals(PublishStatusActivity.class.getName(), started.intent.getComponent().getClassName());
	}

	@Test
	public void chatClearEmptiesChat() {
		pick(CHAT);
		assertEquals("Chat", shown("MainChattingActivity"));
		click(R.id.btnRight);
		// The clear broadcast reached the resumed chat screen and emptied its line.
		assertEquals("", shown("MainChattingActivity"));
	}

	@Test
	public void fansTabsEmbedTheirLists() {
		pick(FANS);
		click(R.id.rBtnRecommend);
		assertEquals("RecommendFansActivity", manager.getCurrentId());
		UserManager.getInstance().setGuest(false);
		click(R.id.rBtnFollowing);
		assertEquals("MyFollowingFansActivity", manager.getCurrentId());
	}

	@Test
	public void fansPopupSendsSearchOrFilter() {
		pick(FANS);
		// Each pass reopens the popup and picks one item, then checks that the popup closed and
		// that the fans screen shows the matching label: search first, then filter.
		int[] items = { R.id.fans_search, R.id.fans_to_filter };
		String[] requests = { "Search", "Filter" };
		for (int i = 0; i < items.length; i++) {
			click(R.id.btnRight);
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			click(popup.getContentView().findViewById(items[i]));
			assertFalse(popup.isShowing());
			assertEquals(requests[i], shown("NearByFansActivity"));
		}
	}

	@Test
	public void favoritesHidesRightButton() {
		pick(FAVORITES);
		assertEquals("MyFavoritesActivity", manager.getCurrentId());
		// The favorites screen has no right-hand action, so its button is removed from the layout
		// rather than just hidden.
		assertEquals(View.GONE, view(R.id.btnRight).getVisibility());
	}

	@Test
	public void goldShowsHelp() {
		pick(GOLD);
		assertEquals("GoldCoinActivity", manager.getCurrentId());
		click(R.id.btnRight);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Help", dialog.getTitle().toString());
		// The dialog message is compared with the string resource, so the test does not depend on
		// its wording.
		assertEquals(activity.getString(R.string.gold_coin_tips), dialog.getMessage().toString());
	}

	@Test
	public void notificationFilterTogglesAndOnlyVisibleScreenReacts() {
		// Visiting Fans first creates NearByFansActivity, which pauses and drops its receiver when
		// Notification is picked.
		pick(FANS);
		pick(NOTIFICATION);
		click(R.id.btnRight);
		// The first click switches from all to unread, and the button label and the broadcast both
		// carry the new filter.
		assertEquals("Unread", text(R.id.btnRight));
		assertEquals("Unread", shown("NotificationActivity"));
		click(R.id.btnRight);
		assertEquals("All", text(R.id.btnRight));
		assertEquals("All", shown("NotificationActivity"));
		// Both screens listen for the same action, yet the paused fans screen still shows its
		// title, so only the resumed one got the broadcast.
		assertEquals("Nearby fans", shown("NearByFansActivity"));
	}

	@Test
	public void newMsgShowsCountAndZeroLeavesTip() {
		// The left button's click listener is the current module itself, which gives the test a
		// handle for calling setNewMsg.
		BaseModule buzz = (BaseModule) shadowOf(view(R.id.btnLeft)).getOnClickListener();
		// A count of 3 shows both badge views with the text "3".
		buzz.setNewMsg(3);
		assertEquals(View.VISIBLE, view(R.id.imgNewMsgCount).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.txvNewMsgCount).getVisibility());
		assertEquals("3", text(R.id.txvNewMsgCount));
		// The tip is marked as seen before the zero count, and with that set the test expects both
		// badge views hidden.
		UserManager.getInstance().setIsFirst(1);
		buzz.setNewMsg(0);
		assertEquals(View.INVISIBLE, view(R.id.imgNewMsgCount).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.txvNewMsgCount).getVisibility());
	}
}
