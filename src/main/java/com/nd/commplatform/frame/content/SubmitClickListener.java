/*
 * Submits the emotion text from EmotionEditPage to the platform. The clicked view is disabled and
 * the loading state is shown before the request. The view and the text go to an
 * EmotionSaveCallback, which is stored on the page and passed to owner.add at position 0.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class SubmitClickListener implements View.OnClickListener {
    final EmotionEditPage owner;

    SubmitClickListener(EmotionEditPage _outer) {
        owner = _outer;
    }

    @Override
    public final void onClick(View view) {
        view.setEnabled(false);
        owner.notifyLoadStatus(true);
        // The text is sent exactly as typed; no trimming happens here.
        String trimText = owner.emotionInput.getText().toString();
        owner.saveCallback = new EmotionSaveCallback(this, view, trimText);
        owner.add(0, owner.saveCallback);
        PlatformFacade.getInstance().modifyEmotion(trimText, owner.getContext(),
                owner.saveCallback);
    }
}
