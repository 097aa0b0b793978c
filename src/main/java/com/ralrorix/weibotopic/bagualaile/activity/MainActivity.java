/*
 * Hosts six BaseModule screens in one ActivityGroup. onCreate builds them all on the group's
 * LocalActivityManager, makes itself each module's open and guest listener, and shows the first
 * one. A menu click uses the list position as an index into mModules and swaps that module's view
 * into mScreen. A module's open() call flips the PathFlipperLayout to the menu and marks the
 * first-use tip as seen. The guest callback raises a dialog whose positive button clears the guest
 * flag in the shared UserManager.
 */
package com.ralrorix.weibotopic.bagualaile.activity;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.ralrorix.weibotopic.bagualaile.R;
import com.ralrorix.weibotopic.bagualaile.manager.UserManager;
import com.ralrorix.weibotopic.bagualaile.module.BaseModule;
import com.ralrorix.weibotopic.bagualaile.module.BuzzModule;
import com.ralrorix.weibotopic.bagualaile.module.ChatModule;
import com.ralrorix.weibotopic.bagualaile.module.FansModule;
import com.ralrorix.weibotopic.bagualaile.module.FavoritesModule;
import com.ralrorix.weibotopic.bagualaile.module.GoldModule;
import com.ralrorix.weibotopic.bagualaile.module.NotificationModule;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;
import com.ralrorix.weibotopic.bagualaile.view.PathMenuLayout;

/**
 * Launcher and host: builds the six screens on its LocalActivityManager, shows one at a time and
 * flips to the menu to pick another.
 */
public class MainActivity extends ActivityGroup implements PathFlipperLayout.OnOpenListener,
		PathMenuLayout.OnGuestListener, AdapterView.OnItemClickListener {

	private PathFlipperLayout mFlipper;
	private FrameLayout mScreen;
	/**
	 * In the order of the menu's titles.
	 */
	private BaseModule[] mModules;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mFlipper = (PathFlipperLayout) findViewById(R.id.flipper);
		mScreen = (FrameLayout) findViewById(R.id.screen);
		((PathMenuLayout) findViewById(R.id.menu)).setOnItemClickListener(this);
		LocalActivityManager manager = getLocalActivityManager();
		// The array order must match R.array.menu_titles, because onItemClick uses the clicked row
		// position as the index; reordering one without the other opens the wrong screen.
		mModules = new BaseModule[] { new BuzzModule(this, manager), new ChatModule(this, manager),
				new FansModule(this, manager), new FavoritesModule(this, manager), new GoldModule(this, manager),
				new NotificationModule(this, manager) };
		// Every module reports back to this host, so any of them can open the menu or raise the
		// guest dialog.
		for (BaseModule module : mModules) {
			module.setOnOpenListener(this);
			module.setOnGuestListener(this);
		}
		showModule(mModules[0]);
	}

	/**
	 * Removes whatever is in mScreen, adds the module's view, lets the module set itself up and
	 * show its tip, then displays child 0 (the screen) so a pick made from the menu returns to it.
	 */
	private void showModule(BaseModule module) {
		// Clearing first keeps exactly one module's view in the frame.
		mScreen.removeAllViews();
		mScreen.addView(module.getView());
		module.initView();
		module.showTip();
		mFlipper.setDisplayedChild(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		showModule(mModules[position]);
	}

	@Override
	public void open() {
		// Records that the menu has been opened once; nothing here sets it back to 0.
		UserManager.getInstance().setIsFirst(1);
		// Child 1 of the flipper is the menu list.
		mFlipper.setDisplayedChild(1);
	}

	@Override
	public void onGuest() {
		// Plain stand-in for the sign-in service, which is not rebuilt: its button signs the user
		// in at once.
		new AlertDialog.Builder(this).setMessage(R.string.guest_tips)
				.setPositiveButton(R.string.sign_in, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// This only clears the in-memory guest flag and does not retry the refused
						// action, so the user must tap the guarded control again.
						UserManager.getInstance().setGuest(false);
					}
				}).show();
	}
}
