/*
 * Runs on the Looper it was built on and turns message codes 1 to 3 into showTextFrame calls;
 * other codes are ignored.
 */
package com.cymefen.wordtutor.audio;

import android.os.Handler;
import android.os.Message;

final class TextFrameHandler extends Handler{
	@Override
	public void handleMessage(Message message){
		switch (message.what){
		case 1:
			FrameAnimator.showTextFrame(1);
			break;
		case 2:
			FrameAnimator.showTextFrame(2);
			break;
		case 3:
			FrameAnimator.showTextFrame(3);
			break;
		default:
			break;
		}
	}
}
