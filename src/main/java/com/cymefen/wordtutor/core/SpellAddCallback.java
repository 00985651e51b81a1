/*
 * Passes each selected string straight to LetterGrid.onLetterClicked. The WTSpellActivity
 * reference is only stored.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.LetterGrid;
import com.cymefen.wordtutor.util.LowSelectListener;

final class SpellAddCallback implements LowSelectListener {
    final WTSpellActivity activity;

    SpellAddCallback(WTSpellActivity wTSpellActivity) {
        this.activity = wTSpellActivity;
    }

    @Override
    public final void onLowSelected(String str) {
        LetterGrid.onLetterClicked(str);
    }
}
