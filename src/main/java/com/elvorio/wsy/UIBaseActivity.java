/*
 * Gives screens a waiting box that they switch between shown and gone; waitingBox must be set from
 * the layout before either call.
 */
package com.elvorio.wsy;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Description: 带等待框的页面基类。The screen sets waitingBox from its layout.
 */
public class UIBaseActivity extends MyBaseActivity {

    protected RelativeLayout waitingBox;

    protected void showWaitingView() {
        waitingBox.setVisibility(View.VISIBLE);
    }

    protected void hideWaitingView() {
        waitingBox.setVisibility(View.GONE);
    }
}
