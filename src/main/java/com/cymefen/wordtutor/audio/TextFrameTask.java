/*
 * Sends frame codes 1, 2, 3, 1, 2, 3 to textHandler on six timer ticks, then releases the player.
 */
package com.cymefen.wordtutor.audio;

import android.media.MediaPlayer;

import java.util.TimerTask;

final class TextFrameTask extends TimerTask{
	private final MediaPlayer player;
	private int frameIndex = 0;

	TextFrameTask(MediaPlayer player){
		this.player = player;
	}
	
	@Override
	public void run() {
		if (frameIndex < 6) {
			if (frameIndex % 3 == 0) {
				FrameAnimator.textHandler.sendEmptyMessage(1);
			} else if (frameIndex % 3 == 1) {
				FrameAnimator.textHandler.sendEmptyMessage(2);
			} else if (frameIndex % 3 == 2) {
				FrameAnimator.textHandler.sendEmptyMessage(3);
			}
		} else {
			// With a 300 ms delay and period this seventh tick comes about 2.1 s after scheduling,
			// stopping the sound even if the clip is longer.
			AudioPlayer.release(player);
			this.cancel();
		}
		frameIndex++;
	}
}
