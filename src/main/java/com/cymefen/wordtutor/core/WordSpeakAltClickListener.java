/*
 * On click, plays FrameAnimator's text animation on WTTestActivity's prompt view for the current
 * word's name. It uses AppState's current item id.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.util.AppState;

final class WordSpeakAltClickListener implements View.OnClickListener {
    WordSpeakAltClickListener() {
    }

    @Override
    public final void onClick(View view) {
        FrameAnimator.playTextAnimation(WTTestActivity.activity, WTTestActivity.promptView, AppState.getCurrentItem().getId(), WTTestActivity.currentWord.getName());
    }
}
