/*
 * Runs, on its looper, the UI work that other classes post by message code. Code 1 comes from
 * PassThrClickListener after currentIndex changes. Code 2 comes from LoadWordsRunnable once
 * loading ends. Handler's no-argument constructor binds to the looper of the thread that builds
 * it.
 */
package com.cymefen.wordtutor.core;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.audio.FrameAnimator;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.util.AppState;

final class PassThrHandler extends Handler {
    final WTPassThrActivity activity;

    @Override
    public final void handleMessage(Message message) {
        // Case 1 assumes wordList is non-empty and currentIndex is valid; it shows the word at
        // that index and plays its animation.
        switch (message.what) {
            case 1:
                activity.showCurrentWord();
                ImageView soundView = (ImageView) activity.findViewById(R.id.bt_passthr_sound);
                FrameAnimator.playImageAnimation(activity.hostActivity, soundView, AppState.getCurrentItem().getBookName(), ((Word) activity.wordList.get(activity.currentIndex)).getName());
                return;

            // Case 2 draws the word at currentIndex and sets up the buttons only when words
            // arrived. It always dismisses and clears the loading dialog if one exists, so an
            // empty gate still leaves the loading state.
            case 2:
                if (activity.wordList != null && activity.wordList.size() > 0) {
                    activity.showCurrentWord();
                    activity.initButtons();
                }
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                    activity.clearLoadingDialog();
                }
                // Nothing to play when no words were loaded for this gate
                if (activity.wordList != null && activity.wordList.size() > 0) {
                    ImageView loadedSoundView = (ImageView) activity.findViewById(R.id.bt_passthr_sound);
                    FrameAnimator.playImageAnimation(activity.hostActivity, loadedSoundView, AppState.getCurrentItem().getBookName(), ((Word) activity.wordList.get(activity.currentIndex)).getName());
                }
                return;
        }
    }

    PassThrHandler(WTPassThrActivity owner) {
        super();
        activity = owner;
    }
}
