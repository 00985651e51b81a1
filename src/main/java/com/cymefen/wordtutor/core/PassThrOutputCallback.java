/*
 * Passes each letter reported by a LowSelectListener straight to the static
 * LetterGrid.onLetterClicked. No activity state is involved.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.LowSelectListener;

final class PassThrOutputCallback implements LowSelectListener {
    final WTPassThrActivity activity;

    @Override
    public final void onLowSelected(String letter) {
        LetterGrid.onLetterClicked(letter);
    }

    PassThrOutputCallback(WTPassThrActivity owner) {
        super();
        activity = owner;
    }
}
