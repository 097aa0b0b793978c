/*
 * Builds the gold-coin screen. The menu button opens the side menu through the open listener, the
 * right button shows a help dialog, and initView embeds the gold coin activity in the container
 * through setView. Nothing here is gated for guests. The constructor finds the views, attaches the
 * listeners and sets the labels, in that order.
 */
package com.ralrorix.weibotopic.bagualaile.module;

import android.app.AlertDialog;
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
import com.ralrorix.weibotopic.bagualaile.activity.GoldCoinActivity;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;

public class GoldModule extends BaseModule {

    /**
     * Runs after the super constructor, so mContext is already set.
     */
    private View mGoldLayout = LayoutInflater.from(mContext).inflate(R.layout.gold_layout, null);

    public GoldModule(Context context, LocalActivityManager localActivityManager) {
        super(context, localActivityManager);
        getViews();
        setListeners();
        init();
    }

    @Override
    public void getViews() {
        txvTitle = (TextView) mGoldLayout.findViewById(R.id.txvTitle);
        btnLeft = (Button) mGoldLayout.findViewById(R.id.btnLeft);
        btnRight = (Button) mGoldLayout.findViewById(R.id.btnRight);
        mLayoutContainer = (FrameLayout) mGoldLayout.findViewById(R.id.layoutContainer);
        txvNewMsgCount = (TextView) mGoldLayout.findViewById(R.id.txvNewMsgCount);
        imgNewMsgCount = (ImageView) mGoldLayout.findViewById(R.id.imgNewMsgCount);
    }

    @Override
    public void setListeners() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void init() {
        txvTitle.setText(mContext.getResources().getString(R.string.gold_title));
        btnRight.setBackgroundResource(R.drawable.sdk_selector_btn_go);
        btnRight.setText(R.string.gold_coin_btn_help);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                mOnOpenListener.open();
                break;
            case R.id.btnRight:
                // A new dialog is built and shown on every tap. It has only a title and a message,
                // with no buttons.
                AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(R.string.gold_coin_btn_help).setMessage(
                        R.string.gold_coin_tips).show();
                // Set after show(). With no buttons, the back key and a touch outside the dialog
                // are the only ways to close it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                break;
        }
    }

    public void initView() {
        Intent intent = new Intent(mContext, GoldCoinActivity.class);
        setView("GoldCoinActivity", intent);
    }

    @Override
    public View getView() {
        return mGoldLayout;
    }

    @Override
    public void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener) {
        this.mOnOpenListener = onOpenListener;
    }
}
