/*
 * Passes each selected letter string to LetterGrid.addLowLetter. The WTSpellActivity reference is
 * only stored.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.LetterSelectListener;

final class SpellInputCallback implements LetterSelectListener {
    final WTSpellActivity activity;

    SpellInputCallback(WTSpellActivity wTSpellActivity) {
        this.activity = wTSpellActivity;
    }

    @Override
    public final void onLetterSelected(String str) {
        LetterGrid.addLowLetter(str);
    }
}
