/*
 * Runs on the Looper it was built on and turns message codes 1 to 3 into showImageFrame calls;
 * other codes are ignored.
 */
package com.cymefen.wordtutor.audio;

import android.os.Handler;
import android.os.Message;

final class ImageFrameHandler extends Handler{
	@Override
	public void handleMessage(Message message){
		switch (message.what){
		case 1:
			FrameAnimator.showImageFrame(1);
			break;
		case 2:
			FrameAnimator.showImageFrame(2);
			break;
		case 3:
			FrameAnimator.showImageFrame(3);
			break;
		default:
			break;
		}
	}
}
