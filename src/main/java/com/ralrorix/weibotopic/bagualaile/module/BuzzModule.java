/*
 * Builds the buzz screen: a title bar with a menu button and a write button, above two tabs
 * (nearby and following). Each tab's content is an embedded activity that setView swaps into the
 * container. The constructor inflates the layout, finds the views, attaches this as click listener
 * and sets the title, in that order, because each step uses the views found before it. initView
 * shows the nearby tab first. validateAction refuses guests the following tab and the write
 * button.
 */
package com.ralrorix.weibotopic.bagualaile.module;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrorix.weibotopic.bagualaile.R;
import com.ralrorix.weibotopic.bagualaile.activity.BuzzFollowActivity;
import com.ralrorix.weibotopic.bagualaile.activity.BuzzNearByActivity;
import com.ralrorix.weibotopic.bagualaile.activity.PublishStatusActivity;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;

public class BuzzModule extends BaseModule {

    /**
     * Instance field initializers run after the super constructor returns, so mContext is already
     * set when this inflates.
     */
    private View mBuzzLayout = LayoutInflater.from(mContext).inflate(R.layout.buzz_layout, null);
    private RadioButton rBtnNearby, rBtnFollowing;

    public BuzzModule(Context context, LocalActivityManager localActivityManager) {
        super(context, localActivityManager);
        getViews();
        setListeners();
        init();
    }

    @Override
    public void getViews() {
        txvTitle = (TextView) mBuzzLayout.findViewById(R.id.txvTitle);
        btnLeft = (Button) mBuzzLayout.findViewById(R.id.btnLeft);
        btnRight = (Button) mBuzzLayout.findViewById(R.id.btnRight);
        mLayoutContainer = (FrameLayout) mBuzzLayout.findViewById(R.id.layoutContainer);
        rBtnNearby = (RadioButton) mBuzzLayout.findViewById(R.id.rBtnNearby);
        rBtnFollowing = (RadioButton) mBuzzLayout.findViewById(R.id.rBtnFollowing);
        txvNewMsgCount = (TextView) mBuzzLayout.findViewById(R.id.txvNewMsgCount);
        imgNewMsgCount = (ImageView) mBuzzLayout.findViewById(R.id.imgNewMsgCount);
    }

    @Override
    public void setListeners() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        rBtnNearby.setOnClickListener(this);
        rBtnFollowing.setOnClickListener(this);
    }

    @Override
    public void init() {
        txvTitle.setText(R.string.buzz_title);
        btnRight.setBackgroundResource(R.drawable.write_buzz);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Nearby is open to everyone, while following and writing must first pass validateAction.
        switch (view.getId()) {
            case R.id.rBtnNearby:
                intent = new Intent(mContext, BuzzNearByActivity.class);
                setView("BuzzNearByActivity", intent);
                break;
            case R.id.rBtnFollowing:
                if (validateAction()) {
                    intent = new Intent(mContext, BuzzFollowActivity.class);
                    setView("BuzzFollowActivity", intent);
                }
                break;
            case R.id.btnLeft:
                // Needs setOnOpenListener to have been called, because the module never sets this
                // listener itself.
                mOnOpenListener.open();
                break;
            case R.id.btnRight:
                if (validateAction()) {
                    // The post screen is launched from the parent of the embedded activity now
                    // shown, so the result with request code 5 goes to that parent. This relies on
                    // setView having already started an activity.
                    Activity activity = mLocalActivityManager.getCurrentActivity().getParent();
                    Intent it = new Intent(activity, PublishStatusActivity.class);
                    activity.startActivityForResult(it, 5);
                }
                break;
        }
    }

    public void initView() {
        Intent intent = new Intent(mContext, BuzzNearByActivity.class);
        setView("BuzzNearByActivity", intent);
    }

    @Override
    public View getView() {
        return mBuzzLayout;
    }

    @Override
    public void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener) {
        this.mOnOpenListener = onOpenListener;
    }

}
