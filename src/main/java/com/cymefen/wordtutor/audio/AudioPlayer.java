/*
 * Wraps MediaPlayer for one-shot playback of files under PathConstants.APP_DIR: createPlayer
 * returns a prepared player or null, play starts it, and release stops and frees it once a frame
 * task ends.
 */
package com.cymefen.wordtutor.audio;

import android.media.MediaPlayer;
import android.util.Log;

import com.cymefen.wordtutor.util.PathConstants;

import java.io.IOException;

public final class AudioPlayer {

	/**
	 * mp3Path is appended to APP_DIR as is, so it must begin with a separator; prepare() blocks
	 * until the file is ready, and each failure path releases the player before null is returned.
	 */
	public static MediaPlayer createPlayer(String mp3Path){
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.reset();
		try {
			Log.e("mp3 path", PathConstants.APP_DIR+mp3Path);
			mediaPlayer.setDataSource(PathConstants.APP_DIR+mp3Path);
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (IOException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		return mediaPlayer;
	}
	


	public static void play(MediaPlayer mediaPlayer){
		mediaPlayer.start();
		Log.e("start redio", "run");
	}
	
	public static void release(MediaPlayer mediaPlayer){
		mediaPlayer.stop();
		mediaPlayer.release();
	}
}
