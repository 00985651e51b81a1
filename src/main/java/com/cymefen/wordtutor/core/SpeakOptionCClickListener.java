/*
 * On click, plays FrameAnimator's image animation on WTTestActivity's image view C. It passes the
 * stored text and AppState's current item id.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.util.AppState;

final class SpeakOptionCClickListener implements View.OnClickListener {
    private final String text;

    SpeakOptionCClickListener(String str) {
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        FrameAnimator.playImageAnimation(WTTestActivity.activity, WTTestActivity.imageViewC, AppState.getCurrentItem().getId(), this.text);
    }
}
