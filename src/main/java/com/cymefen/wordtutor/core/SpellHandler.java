/*
 * Receives messages for the spell screen. Message 1 calls WTSpellActivity.showGateComplete, and
 * all other codes are ignored.
 */
package com.cymefen.wordtutor.core;

import android.os.Handler;
import android.os.Message;

final class SpellHandler extends Handler {
    final WTSpellActivity activity;

    SpellHandler(WTSpellActivity wTSpellActivity) {
        this.activity = wTSpellActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                WTSpellActivity.showGateComplete(this.activity);
                return;
            default:
                return;
        }
    }
}
