/*
 * On click, plays FrameAnimator's image animation on WTTestActivity's image view D. It passes the
 * stored text and the current item id.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.util.AppState;

final class SpeakStringClickListener implements View.OnClickListener {
    private final String text;

    SpeakStringClickListener(String str) {
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        FrameAnimator.playImageAnimation(WTTestActivity.activity, WTTestActivity.imageViewD, AppState.getCurrentItem().getId(), this.text);
    }
}
