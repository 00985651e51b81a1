/*
 * Plays a word's sound file and flashes three backgrounds on a view while it sounds. Each play
 * method builds the audio path, starts an AudioPlayer and schedules a frame task on the shared
 * timer every 300 ms. The task posts frame codes to imageHandler or textHandler, which call
 * showImageFrame or showTextFrame on the view held in a static field.
 */
package com.cymefen.wordtutor.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.PathConstants;

import java.io.File;
import java.util.Timer;

public final class FrameAnimator {
	
	/**
	 * Set by each play call and read on the handler's thread, so the most recent call decides
	 * which view every running task updates.
	 */
	private static ImageView imageView = null;
	private static TextView textView = null;
	/**
	 * Handler() binds to the Looper of the thread that first loads this class, so that must be the
	 * UI thread for view updates to be allowed.
	 */
	static Handler imageHandler = new ImageFrameHandler();
	static Handler textHandler = new TextFrameHandler();
	/**
	 * One daemon thread runs all frame tasks in turn and does not keep the process alive.
	 */
	private static final Timer frameTimer = new Timer("frame-animation", true);
	
	/**
	 * Codes outside 1 to 3 leave the background unchanged; imageView must already be set by
	 * playImageAnimation.
	 */
	public static void showImageFrame(int i){
		if (i == 1) {
			imageView.setBackgroundResource(2130837732);
		} else if (i == 2) {
			imageView.setBackgroundResource(2130837733);
		}else if (i == 3) {
			imageView.setBackgroundResource(2130837731);
		}
	}
	
	public static void playImageAnimation(Context context, ImageView v, String dir,String word) {	
		imageView = v;
		Log.e("imageview in:", v.getId()+"   word ="+word);

		// When AppState.getCheckEnabled() is false nothing plays, since the player code below sits
		// inside this block.
		if (AppState.getCheckEnabled()) {

			String firstChar = word.substring(0, 1);

			// For dir "d" and word "apple" this gives "/d/mp3/a/apple.sy", falling back to the
			// .mp3 name when that file is absent; an empty word throws from substring.
			String mp3Path = "/" + dir + "/mp3/" + firstChar + "/" + word + ".sy";

			if (!(new File(PathConstants.APP_DIR + mp3Path).exists())) {
				mp3Path = "/" + dir + "/mp3/" + firstChar + "/" + word + ".mp3";
			}


		MediaPlayer mp = AudioPlayer.createPlayer(mp3Path);
		if (mp != null){
			AudioPlayer.play(mp);
			ImageFrameTask imageTask = new ImageFrameTask(mp);
			frameTimer.schedule(imageTask, 300, 300);			
		} else {
			Toast.makeText(context, "虾米?声音文件出错了?", Toast.LENGTH_LONG).show();
		}
	}
	}
	
	

	public static void playTextAnimation(Context context, TextView v, String dir,String word) {	

		Log.e("run animation    :","true" + word);
		textView = v;

		if (AppState.getCheckEnabled()) {
			String firstChar = word.substring(0, 1);
			String mp3Path = "/" + dir + "/mp3/" + firstChar+ "/" + word + ".sy";
			if (!(new File(PathConstants.APP_DIR + mp3Path).exists())) {
				mp3Path = "/" + dir + "/mp3/" + firstChar + "/" + word + ".mp3";
			}

			Log.e("file path    :", mp3Path);
			
		MediaPlayer mp = AudioPlayer.createPlayer(mp3Path);
		if (mp != null){
			AudioPlayer.play(mp);
			TextFrameTask textTask = new TextFrameTask(mp);
			frameTimer.schedule(textTask, 300, 300);			
		} else {
			Toast.makeText(context, "虾米?声音文件出错了?", Toast.LENGTH_LONG).show();
		}
		}
	}
	
	public static void showTextFrame(int i){
		if (i == 1) {
			textView.setBackgroundResource(2130837732);
		} else if (i == 2) {
			textView.setBackgroundResource(2130837733);
		}else if (i == 3) {
			textView.setBackgroundResource(2130837731);
		}
	}
}
