package com.cymefen.wordtutor.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public final class AppUtil {
	public static int getVersionCode(Context context){
		PackageManager manager = context.getPackageManager();
		int code = 0;
		try {
			code = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	/**
	 * get file's type then open file
	 * 
	 * @param file
	 */
	public static void openFile(File file, Context context){
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = "*";
	
		String fName = file.getName();
		// get file's type
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();
		
		// video: mp4, 3gp
		if (end.equals("mp4") || end.equals("3gp")) type = "video";
		// image: png, jpg, jpeg, bmp, gif
		else if (end.equals("png") || end.equals("jpg") || end.equals("jpeg") || end.equals("bmp") || end.equals("gif")) type = "image";
		// audio: mid, xmf, ogg, wav, mp3, m4a
		else if (end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav") || end.equals("mp3") || end.equals("m4a")) type = "audio";
		// install package
		else if (end.equals("apk")) type = "application/vnd.android.package-archive";
		
		// set intent's data and type
		if (end.equals("apk"))
			intent.setDataAndType(Uri.fromFile(file), type);
		else
			intent.setDataAndType(Uri.fromFile(file), type + "/*");
		context.startActivity(intent);
	}
}
