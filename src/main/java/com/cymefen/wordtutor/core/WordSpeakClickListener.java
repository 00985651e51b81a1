/*
 * On click, animates WTTestActivity's prompt view with the current word's name through
 * FrameAnimator. It uses the current item id.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.util.AppState;

final class WordSpeakClickListener implements View.OnClickListener {
    WordSpeakClickListener() {
    }

    @Override
    public final void onClick(View view) {
        FrameAnimator.playTextAnimation(WTTestActivity.activity, WTTestActivity.promptView, AppState.getCurrentItem().getId(), WTTestActivity.currentWord.getName());
    }
}
