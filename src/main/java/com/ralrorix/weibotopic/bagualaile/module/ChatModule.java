/*
 * Builds the chat screen: a title bar above a container that initView fills with the embedded chat
 * activity through setView. The left button opens the menu through the open listener. The right
 * button is labelled as clear and sends a broadcast instead of calling the chat activity, since
 * this module keeps no reference to it. The constructor finds the views, wires them and sets the
 * labels, in that order.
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
import com.ralrorix.weibotopic.bagualaile.activity.MainChattingActivity;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;

public class ChatModule extends BaseModule {

    /**
     * Runs after the super constructor, so mContext is available here.
     */
    private View mChatLayout = LayoutInflater.from(mContext).inflate(R.layout.chat_layout, null);

    public ChatModule(Context context, LocalActivityManager localActivityManager) {
        super(context, localActivityManager);
        getViews();
        setListeners();
        init();
    }

    @Override
    public void getViews() {
        txvTitle = (TextView) mChatLayout.findViewById(R.id.txvTitle);
        btnLeft = (Button) mChatLayout.findViewById(R.id.btnLeft);
        btnRight = (Button) mChatLayout.findViewById(R.id.btnRight);
        mLayoutContainer = (FrameLayout) mChatLayout.findViewById(R.id.layoutContainer);
        txvNewMsgCount = (TextView) mChatLayout.findViewById(R.id.txvNewMsgCount);
        imgNewMsgCount = (ImageView) mChatLayout.findViewById(R.id.imgNewMsgCount);
    }

    @Override
    public void setListeners() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void init() {
        txvTitle.setText(mContext.getString(R.string.chat_title));
        btnRight.setBackgroundResource(R.drawable.sdk_selector_btn_go);
        btnRight.setText(mContext.getString(R.string.clear));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                mOnOpenListener.open();
                break;
            case R.id.btnRight:
                // An implicit broadcast with only the action "main_chat_clear" and no extras. It
                // has an effect only where a receiver for that action is registered.
                Intent intent = new Intent("main_chat_clear");
                mContext.sendBroadcast(intent);
                break;
        }
    }

    public void initView() {
        Intent intent = new Intent(mContext, MainChattingActivity.class);
        setView("MainChattingActivity", intent);
    }

    @Override
    public View getView() {
        return mChatLayout;
    }

    @Override
    public void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener) {
        this.mOnOpenListener = onOpenListener;
    }
}
