/*
 * Each subclass wraps one screen of the app: it inflates a layout with a title bar and a
 * container, and setView starts an embedded activity through the shared LocalActivityManager and
 * puts that activity's window view in the container. Subclasses must assign the protected view
 * fields before any method here uses them. validateAction stops guests from taking gated actions.
 * setNewMsg and showTip drive the badge views.
 */
package com.ralrorix.weibotopic.bagualaile.module;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrorix.weibotopic.bagualaile.activity.InitView;
import com.ralrorix.weibotopic.bagualaile.manager.UserManager;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;
import com.ralrorix.weibotopic.bagualaile.view.PathMenuLayout;

public abstract class BaseModule implements InitView, View.OnClickListener {

	protected FrameLayout mLayoutContainer;

	protected Button btnLeft, btnRight;

	protected TextView txvTitle;

	protected Context mContext;

	protected LocalActivityManager mLocalActivityManager;

	protected PathFlipperLayout.OnOpenListener mOnOpenListener;

	protected PathMenuLayout.OnGuestListener mOnGuestListener;
	protected View mCurrentView;

	protected TextView txvNewMsgCount;
	protected ImageView imgNewMsgCount;

	public BaseModule(Context mContext, LocalActivityManager mLocalActivityManager) {
		this.mContext = mContext;
		this.mLocalActivityManager = mLocalActivityManager;
	}

	/**
	 * Each call empties the container first, so it never holds more than one activity view. The
	 * manager keys embedded activities by activityName.
	 */
	protected void setView(String activityName, Intent intent) {
		mCurrentView = mLocalActivityManager.startActivity(activityName, intent).getDecorView();
		if (mCurrentView != null) {
			mLayoutContainer.removeAllViews();
			mLayoutContainer.addView(mCurrentView);
		}
	}

	protected void clearView(String activityName) {
		mLocalActivityManager.destroyActivity(activityName, true);
	}

	public void setOnGuestListener(PathMenuLayout.OnGuestListener mOnGuestListener) {
		this.mOnGuestListener = mOnGuestListener;
	}

	/**
	 * For a guest this calls the guest listener and returns false, so setOnGuestListener must have
	 * been called before a guest can reach a gated action. Other users get true with no side
	 * effect.
	 */
	protected boolean validateAction() {
		boolean result = true;
		if (UserManager.getInstance().isGuest()) {
			result = false;
			mOnGuestListener.onGuest();
		}
		return result;
	}
	
	public void setNewMsg(int newCount) {
		// For example, a count of 3 shows the badge image with the text "3".
		if (newCount > 0) {
			imgNewMsgCount.setVisibility(View.VISIBLE);
			txvNewMsgCount.setText(String.valueOf(newCount));
			txvNewMsgCount.setVisibility(View.VISIBLE);
		} else {
			// With no new message, showTip() decides: the badge shows only when getIsFirst() is 0.
			showTip();
		}
	}

	public void showTip() {
		if (UserManager.getInstance().getIsFirst() == 0) {
			imgNewMsgCount.setVisibility(View.VISIBLE);
			txvNewMsgCount.setVisibility(View.INVISIBLE);
		} else {
			imgNewMsgCount.setVisibility(View.INVISIBLE);
			txvNewMsgCount.setVisibility(View.INVISIBLE);
		}
	}

	public abstract View getView();

	public abstract void initView();

	public abstract void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener);
}
