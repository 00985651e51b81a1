/*
 * On click, plays FrameAnimator's image animation on WTTestActivity's image view B. It passes the
 * stored text and AppState's current item id.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.util.AppState;

final class SpeakOptionBClickListener implements View.OnClickListener {
    private final String text;

    SpeakOptionBClickListener(String str) {
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        FrameAnimator.playImageAnimation(WTTestActivity.activity, WTTestActivity.imageViewB, AppState.getCurrentItem().getId(), this.text);
    }
}
