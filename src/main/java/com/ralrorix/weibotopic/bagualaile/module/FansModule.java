/*
 * Builds the fans screen: three tabs (nearby, following and recommended) swap embedded activities
 * into the container through setView, and initView shows nearby first. Only the following tab is
 * gated for guests. The right button opens a popup with two choices. Each choice broadcasts action
 * "action_do_filter" with a "type" extra of RESULT_SEARCH_FANS or RESULT_FILTER_FANS, then closes
 * the popup. The constructor finds the views, wires the listeners and sets the title in order,
 * each step needing the one before.
 */
package com.ralrorix.weibotopic.bagualaile.module;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrorix.weibotopic.bagualaile.R;
import com.ralrorix.weibotopic.bagualaile.activity.MyFollowingFansActivity;
import com.ralrorix.weibotopic.bagualaile.activity.NearByFansActivity;
import com.ralrorix.weibotopic.bagualaile.activity.RecommendFansActivity;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;

public class FansModule extends BaseModule {
	/**
	 * Key and values carried by the filter broadcast. NotificationModule sends the same action and
	 * key with values 1 and 2 for unread and all, so a receiver cannot tell from the value alone
	 * which screen sent it.
	 */
	public static final String RESULT_TYPE = "type";
	public static final int RESULT_SEARCH_FANS = 1;
	public static final int RESULT_FILTER_FANS = 2;

	private RadioButton rBtnNearby, rBtnFollowing, rBtnRecommend;
	/**
	 * Replaced by a new window on every tap of the right button. The item listeners dismiss
	 * whichever window this field holds when they run.
	 */
	private PopupWindow popup;

	private View mFansLayout = LayoutInflater.from(mContext).inflate(R.layout.fans_layout, null);

	public FansModule(Context context, LocalActivityManager localActivityManager) {
		super(context, localActivityManager);
		getViews();
		setListeners();
		init();
	}

	public void getViews() {
		txvTitle = (TextView) mFansLayout.findViewById(R.id.txvTitle);
		btnLeft = (Button) mFansLayout.findViewById(R.id.btnLeft);
		btnRight = (Button) mFansLayout.findViewById(R.id.btnRight);
		mLayoutContainer = (FrameLayout) mFansLayout.findViewById(R.id.layoutContainer);
		rBtnNearby = (RadioButton) mFansLayout.findViewById(R.id.rBtnNearby);
		rBtnFollowing = (RadioButton) mFansLayout.findViewById(R.id.rBtnFollowing);
		rBtnRecommend = (RadioButton) mFansLayout.findViewById(R.id.rBtnRecommend);
		txvNewMsgCount = (TextView) mFansLayout.findViewById(R.id.txvNewMsgCount);
		imgNewMsgCount = (ImageView) mFansLayout.findViewById(R.id.imgNewMsgCount);
	}

	public void setListeners() {
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		rBtnNearby.setOnClickListener(this);
		rBtnFollowing.setOnClickListener(this);
		rBtnRecommend.setOnClickListener(this);
	}

	@Override
	public void init() {
		txvTitle.setText(R.string.fans_title);
		btnRight.setBackgroundResource(R.drawable.fans_search);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rBtnNearby:
			intent = new Intent(mContext, NearByFansActivity.class);
			setView("NearByFansActivity", intent);
			break;
		case R.id.rBtnFollowing:
			if (validateAction()) {
				intent = new Intent(mContext, MyFollowingFansActivity.class);
				setView("MyFollowingFansActivity", intent);
			}
			break;
		case R.id.rBtnRecommend:
			intent = new Intent(mContext, RecommendFansActivity.class);
			setView("RecommendFansActivity", intent);
			break;
		case R.id.btnLeft:
			mOnOpenListener.open();
			break;
		case R.id.btnRight:
			showPopupWindow(v);
			break;
		}
	}

	@Override
	public void initView() {
		Intent intent = new Intent(mContext, NearByFansActivity.class);
		setView("NearByFansActivity", intent);
	}

	@Override
	public View getView() {
		return mFansLayout;
	}

	@Override
	public void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener) {
		this.mOnOpenListener = onOpenListener;
	}

	private void showPopupWindow(View view) {

		View mView = LayoutInflater.from(mContext).inflate(R.layout.fans_showpopup_layout, null);

		popup = new PopupWindow(mView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// A background is set together with focusable so that the back key and touches outside the
		// window close it.
		popup.setBackgroundDrawable(new BitmapDrawable());

		popup.setFocusable(true);

		popup.update();

		// Placed against the top-right corner and moved inward by the two dimension resources. The
		// view passed in only supplies the window token.
		popup.showAtLocation(view, Gravity.RIGHT | Gravity.TOP,
				mContext.getResources().getDimensionPixelSize(R.dimen.main_fans_popup_x_padding),
				mContext.getResources().getDimensionPixelSize(R.dimen.main_fans_popup_y_padding));

		mView.findViewById(R.id.fans_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("action_do_filter");
				intent.putExtra(RESULT_TYPE, RESULT_SEARCH_FANS);
				mContext.sendBroadcast(intent);
				popup.dismiss();
			}
		});
		mView.findViewById(R.id.fans_to_filter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent("action_do_filter");
				intent.putExtra(RESULT_TYPE, RESULT_FILTER_FANS);
				mContext.sendBroadcast(intent);
				popup.dismiss();
			}
		});
	}
}
