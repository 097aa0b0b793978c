/*
 * Builds the favorites screen: a title bar whose only active control is the menu button, above a
 * container that initView fills with the favorites activity through setView. The right button is
 * hidden and gets no listener, so onClick only ever sees btnLeft. The constructor finds the views,
 * wires them and sets the title, in that order, since each step uses the views found before it.
 */
package com.ralrorix.weibotopic.bagualaile.module;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrorix.weibotopic.bagualaile.R;
import com.ralrorix.weibotopic.bagualaile.activity.MyFavoritesActivity;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;

public class FavoritesModule extends BaseModule {

	/**
	 * Initialized after the super constructor has stored mContext.
	 */
	private View mFavoritesLayout = LayoutInflater.from(mContext).inflate(R.layout.favorites_layout, null);

	public FavoritesModule(Context context, LocalActivityManager localActivityManager) {
		super(context, localActivityManager);
		getViews();
		setListeners();
		init();
	}

	@Override
	public View getView() {
		return mFavoritesLayout;
	}

	@Override
	public void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener) {
		this.mOnOpenListener = onOpenListener;
	}

	public  void getViews() {
		txvTitle = (TextView) mFavoritesLayout.findViewById(R.id.txvTitle);
		btnLeft = (Button) mFavoritesLayout.findViewById(R.id.btnLeft);
		btnRight = (Button) mFavoritesLayout.findViewById(R.id.btnRight);
		mLayoutContainer = (FrameLayout) mFavoritesLayout.findViewById(R.id.layoutContainer);
		txvNewMsgCount = (TextView) mFavoritesLayout.findViewById(R.id.txvNewMsgCount);
		imgNewMsgCount = (ImageView) mFavoritesLayout.findViewById(R.id.imgNewMsgCount);
	}

	public  void setListeners() {
		btnLeft.setOnClickListener(this);
	}

	public  void init() {
		txvTitle.setText(mContext.getResources().getString(R.string.favorites_title));
		// GONE also removes the button from layout, so the title bar keeps no space for it.
		btnRight.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnLeft:
			// Relies on setOnOpenListener having been called first.
			mOnOpenListener.open();
			break;
		default:
			break;
		}
	}

	public void initView() {
		Intent intent = new Intent(mContext, MyFavoritesActivity.class);
		setView("MyFavoritesActivity", intent);
	}

}
