/*
 * Handles three message codes by changing WTTestActivity's static views, and ignores any other
 * code. Message 0 hides the four image views and makes the prompt background transparent and
 * unclickable. Message 2 also hides the image views, but makes the prompt background opaque and
 * clickable. Message 1 only restacks the views. All three codes end with bringViewsToFront, so the
 * new state is restacked over the other views.
 */
package com.cymefen.wordtutor.core;

import android.os.Handler;
import android.os.Message;

final class BackgroundHandler extends Handler {

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Visibility 8 is View.GONE, so the hidden views also give up their layout space.
                WTTestActivity.imageViewA.setVisibility(8);
                WTTestActivity.imageViewB.setVisibility(8);
                WTTestActivity.imageViewC.setVisibility(8);
                WTTestActivity.imageViewD.setVisibility(8);
                // Alpha and clickability change only when the prompt has a background drawable.
                // Without one, the images are still hidden and the views are still restacked.
                if (WTTestActivity.promptView.getBackground() != null) {
                    WTTestActivity.promptView.getBackground().setAlpha(0);
                    WTTestActivity.promptView.setClickable(false);
                }
                WTTestActivity.bringViewsToFront();
                return;
            case 1:
                WTTestActivity.bringViewsToFront();
                return;
            case 2:
                WTTestActivity.imageViewA.setVisibility(8);
                WTTestActivity.imageViewB.setVisibility(8);
                WTTestActivity.imageViewC.setVisibility(8);
                WTTestActivity.imageViewD.setVisibility(8);
                if (WTTestActivity.promptView.getBackground() != null) {
                    WTTestActivity.promptView.getBackground().setAlpha(255);
                    WTTestActivity.promptView.setClickable(true);
                }
                WTTestActivity.bringViewsToFront();
                return;
            default:
                return;
        }
    }
}
