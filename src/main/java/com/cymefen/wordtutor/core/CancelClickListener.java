/*
 * Builds an intent from the pay screen's host to WTHomeActivity, then finishes the pay screen so
 * it leaves the back stack.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;

/**
 * "返回首页"按钮：不支付，返回首页
 */
final class CancelClickListener implements View.OnClickListener {
    final WTPayAndEnterActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.activity, WTHomeActivity.class);
        // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so a running home instance comes forward
        // and the activities above it close.
        intent.setFlags(0x4000000);
        activity.startActivity(intent);
        activity.finish();
    }

    CancelClickListener(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
