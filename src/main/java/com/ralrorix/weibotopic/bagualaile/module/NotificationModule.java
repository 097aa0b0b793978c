/*
 * Builds the notifications screen, whose right button toggles between all items and unread items
 * only. Each tap flips isUnreadOnly, relabels the button and broadcasts action "action_do_filter"
 * with a "type" extra, leaving the filtering to whatever receives it. initView embeds the
 * notification activity through setView. The constructor finds the views, wires the listeners and
 * sets the labels, in that order.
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
import com.ralrorix.weibotopic.bagualaile.activity.NotificationActivity;
import com.ralrorix.weibotopic.bagualaile.view.PathFlipperLayout;

public class NotificationModule extends BaseModule {

    public static final String RESULT_TYPE = "type";
    public static final int RESULT_UNREAD = 1;
    public static final int RESULT_ALL = 2;

    /**
     * Starts false, matching the "all" label set in init. The button label and this flag must
     * change together, or the next tap sends the opposite of what the button shows.
     */
    private boolean isUnreadOnly;
    private View mNotificationLayout = LayoutInflater.from(mContext).inflate(R.layout.message_layout, null);

    public NotificationModule(Context context, LocalActivityManager localActivityManager) {
        super(context, localActivityManager);
        getViews();
        setListeners();
        init();
    }

    @Override
    public void getViews() {
        txvTitle = (TextView) mNotificationLayout.findViewById(R.id.txvTitle);
        btnLeft = (Button) mNotificationLayout.findViewById(R.id.btnLeft);
        btnRight = (Button) mNotificationLayout.findViewById(R.id.btnRight);
        mLayoutContainer = (FrameLayout) mNotificationLayout.findViewById(R.id.layoutContainer);
        txvNewMsgCount = (TextView) mNotificationLayout.findViewById(R.id.txvNewMsgCount);
        imgNewMsgCount = (ImageView) mNotificationLayout.findViewById(R.id.imgNewMsgCount);
    }

    @Override
    public void setListeners() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void init() {
        txvTitle.setText(mContext.getString(R.string.notification));
        btnRight.setBackgroundResource(R.drawable.sdk_selector_btn_go);
        btnRight.setText(mContext.getString(R.string.all));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                mOnOpenListener.open();
                break;
            case R.id.btnRight:
                Intent intent = new Intent("action_do_filter");
                // Trace: from the start state, the first tap sends RESULT_UNREAD (1) and shows the
                // unread label. A second tap sends RESULT_ALL (2) and restores the all label.
                if (!isUnreadOnly) {
                    btnRight.setText(mContext.getString(R.string.unreaded));
                    isUnreadOnly = true;
                    intent.putExtra(RESULT_TYPE, RESULT_UNREAD);
                } else {
                    btnRight.setText(mContext.getString(R.string.all));
                    isUnreadOnly = false;
                    intent.putExtra(RESULT_TYPE, RESULT_ALL);
                }
                // Sent on every tap, including taps that go back to all, so a receiver sees every
                // change of mode.
                mContext.sendBroadcast(intent);
                break;
        }
    }

    public void initView() {
        Intent intent = new Intent(mContext, NotificationActivity.class);
        setView("NotificationActivity", intent);
    }

    @Override
    public View getView() {
        return mNotificationLayout;
    }

    @Override
    public void setOnOpenListener(PathFlipperLayout.OnOpenListener onOpenListener) {
        this.mOnOpenListener = onOpenListener;
    }

}
