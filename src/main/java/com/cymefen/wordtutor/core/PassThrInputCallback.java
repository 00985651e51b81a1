/*
 * Passes each letter reported by a LetterSelectListener straight to the static
 * LetterGrid.addLowLetter. No activity state is involved.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.LetterSelectListener;

final class PassThrInputCallback implements LetterSelectListener {
    final WTPassThrActivity activity;

    @Override
    public final void onLetterSelected(String letter) {
        LetterGrid.addLowLetter(letter);
    }

    PassThrInputCallback(WTPassThrActivity owner) {
        super();
        activity = owner;
    }
}
