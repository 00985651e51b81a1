/*
 * On click, plays FrameAnimator's image animation on WTTestActivity's image view A. It passes the
 * stored text and the current item id.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.util.AppState;

final class SpeakUpperClickListener implements View.OnClickListener {
    private final String text;

    SpeakUpperClickListener(String str) {
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        FrameAnimator.playImageAnimation(WTTestActivity.activity, WTTestActivity.imageViewA, AppState.getCurrentItem().getId(), this.text);
    }
}
