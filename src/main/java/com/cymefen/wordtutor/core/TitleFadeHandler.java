/*
 * Toggles WTTestActivity's static views using four message codes. Messages 1 and 2 hide and show
 * the four image views. Messages 3 and 4 make the prompt background transparent and unclickable,
 * or opaque and clickable. Every handled code ends by invalidating the four image views, the four
 * option views and the prompt, so they all redraw. Cases 1 and 2 break out to a shared invalidate
 * block at the end, while cases 3 and 4 invalidate inline and return. Any other code returns at
 * once without a redraw.
 */
package com.cymefen.wordtutor.core;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class TitleFadeHandler extends Handler {
    TitleFadeHandler() {
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Log.e("back", "is w 0");
                // Visibility 8 is View.GONE.
                WTTestActivity.imageViewA.setVisibility(8);
                WTTestActivity.imageViewB.setVisibility(8);
                WTTestActivity.imageViewC.setVisibility(8);
                WTTestActivity.imageViewD.setVisibility(8);
                Log.e("back", "is w w 0");
                // break, not return, so control reaches the shared invalidation below.
                break;
            case 2:
                Log.e("back", "is w 255");
                // Visibility 0 is View.VISIBLE.
                WTTestActivity.imageViewA.setVisibility(0);
                WTTestActivity.imageViewB.setVisibility(0);
                WTTestActivity.imageViewC.setVisibility(0);
                WTTestActivity.imageViewD.setVisibility(0);
                Log.e("back", "is w w 255");
                break;
            case 3:
                // The alpha and clickable change happens only when the prompt has a background,
                // but the views are invalidated either way.
                if (WTTestActivity.promptView.getBackground() != null) {
                    Log.e("title", "is w 0");
                    WTTestActivity.promptView.getBackground().setAlpha(0);
                    WTTestActivity.promptView.setClickable(false);
                    Log.e("title", "is w w 0");
                }
                WTTestActivity.imageViewA.invalidate();
                WTTestActivity.imageViewB.invalidate();
                WTTestActivity.imageViewC.invalidate();
                WTTestActivity.imageViewD.invalidate();
                WTTestActivity.optionViewA.invalidate();
                WTTestActivity.optionViewB.invalidate();
                WTTestActivity.optionViewC.invalidate();
                WTTestActivity.optionViewD.invalidate();
                WTTestActivity.promptView.invalidate();
                return;
            case 4:
                // Alpha 255 makes the prompt background fully opaque again, which reverses message
                // 3.
                if (WTTestActivity.promptView.getBackground() != null) {
                    Log.e("title", "is w 255");
                    WTTestActivity.promptView.getBackground().setAlpha(255);
                    WTTestActivity.promptView.setClickable(true);
                    Log.e("title", "is w w 255");
                }
                WTTestActivity.imageViewA.invalidate();
                WTTestActivity.imageViewB.invalidate();
                WTTestActivity.imageViewC.invalidate();
                WTTestActivity.imageViewD.invalidate();
                WTTestActivity.optionViewA.invalidate();
                WTTestActivity.optionViewB.invalidate();
                WTTestActivity.optionViewC.invalidate();
                WTTestActivity.optionViewD.invalidate();
                WTTestActivity.promptView.invalidate();
                return;
            default:
                return;
        }
        // Shared redraw, reached only by cases 1 and 2.
        WTTestActivity.imageViewA.invalidate();
        WTTestActivity.imageViewB.invalidate();
        WTTestActivity.imageViewC.invalidate();
        WTTestActivity.imageViewD.invalidate();
        WTTestActivity.optionViewA.invalidate();
        WTTestActivity.optionViewB.invalidate();
        WTTestActivity.optionViewC.invalidate();
        WTTestActivity.optionViewD.invalidate();
        WTTestActivity.promptView.invalidate();
    }
}
