/*
 * Startup screen logic. onCreate sets shared state and the typeface, initialises the payment and
 * platform SDKs, and starts the background service and ads. Only when external storage is mounted
 * does it also run the startup checker on a new thread and create an update handler.
 * openNextScreen is a two-call gate: the first call just marks one step done, and the second
 * leaves for home or the disclaimer. showUpdateDialog needs updateInfo filled in beforehand.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.ads2.AdsLoader;
import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.model.VersionInfo;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.UpdateHandler;
import com.vellazo.sdk.payment.PaymentsActivity;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;

import java.io.IOException;
import java.io.InputStream;

// Startup screen: copies the databases, initialises the SDKs and checks for updates.
public class Splash extends WTBaseActivity {

	/**
	 * Set to this activity in onCreate and used as the context of the disclaimer intent.
	 */
	Activity activity2 = null;
	SharedPreferences preferences = null;
	/* 升级文件信息对象 */
	VersionInfo updateInfo = null;

	// Set when the first of the two startup steps has finished.
	boolean resumed = false;

	Runnable updateChecker = new StartupChecker(this);
	Handler handler = new SplashHandler(this);
	
	/**
	 * Copies each bundled database only when DatabaseFiles reports it absent, so with both present
	 * it returns "success" without writing anything. An open or write failure returns "fail" at
	 * once, and a failure on the first file skips the second; a null stream for the second asset
	 * is passed over.
	 */
	final String copyDatabases() {
		if (!DatabaseFiles.hasWordTestDb()) {
			InputStream in;
			try {
				in = getResources().getAssets().open("wordtest_new.db");
				if (in == null) {
					return "fail";
				} else {
					// The stream is closed after the write, whether or not it succeeded.
					boolean done = ApkFileLocator.writeFile("wordtest_new", "db", in);
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (!done) return "fail";
				}
			} catch (IOException e) {
				e.printStackTrace();
				return "fail";
			}
		}

		if (!DatabaseFiles.hasNewWordDb()) {
			InputStream in2 = null;
			try {
				in2 = getResources().getAssets().open("newword.db");
			} catch (IOException e) {
				e.printStackTrace();
				return "fail";
			}
			if (in2 != null) {
				boolean done = ApkFileLocator.writeFile("newword", "db", in2);
				try {
					in2.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (!done) return "fail";
			}
		}
		return "success";
	}

	// Called when a startup step has finished; the second call opens the next screen.
	static void openNextScreen(Splash splash) {
		// The first call shows nothing; the flag alone records that one step has finished.
		if (!splash.resumed) {
			splash.resumed = true;
		} else if (splash.getSharedPreferences("soundflag", 0).getBoolean("sm_flag", false)) {
			Intent intent = new Intent(splash, WTHomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			splash.startActivity(intent);
			splash.finish();
		} else {
			splash.startActivity(new Intent(splash.activity2, WTDisclaimerActivity.class));
			splash.finish();
		}
	}

	// Asks whether the new version should be installed.
	static void showUpdateDialog(Splash splash) {
		// The context is AppState.getActivity(), which WTBaseActivity.onCreate sets for each new
		// screen, not the splash argument.
		Dialog dialog = DialogUtil.createPlainDialog(AppState.getActivity());
		View view = LayoutInflater.from(AppState.getActivity()).inflate(R.layout.dialog_ok_cancel, null);
		dialog.setContentView(view);
		TextView titleView = (TextView) view.findViewById(2131099656);
		Button installButton = (Button) view.findViewById(2131099659);
		Button ignoreButton = (Button) view.findViewById(2131099660);
		TextView contentView = (TextView) view.findViewById(2131099658);
		installButton.setText("安装");
		ignoreButton.setText("忽略");
		titleView.setText("有新版本了!");
		// updateInfo must be non-null here, or this throws before the dialog appears.
		contentView.setText("版本更新内容：\n" + splash.updateInfo.getUpdateNotes());
		dialog.show();
		installButton.setOnClickListener(new SplashDismissClickListener(splash, dialog));
		ignoreButton.setOnClickListener(new SplashDismissListener(splash, dialog));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		activity2 = Splash.this;
		AppState.setEnabled(true);
		
		LocalDataManager.syncConfigFiles();

		Typeface tf = Typeface.createFromAsset(getAssets(), "font/segoeui.ttf");
		AppState.setTypeface(tf);

		// 支付SDK初始化
		PaymentsActivity.init(this);
		// 91 平台 SDK 初始化.
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(this);
		appInfo.setAppId(108801);
		appInfo.setAppKey("YOUR_APP_KEY");
		NdCommplatform ndCommplatform = NdCommplatform.getInstance();
		ndCommplatform.initial(0, appInfo);

		startService(new Intent(this, WTServer.class));
		new AdsLoader(this);
		String status = Environment.getExternalStorageState();
		// Any state other than mounted, read-only included, shows the warning dialog and starts
		// neither the checker nor the update handler.
		boolean install = status.equals(Environment.MEDIA_MOUNTED);
		if (install) {
			new Thread(updateChecker).start();
			new UpdateHandler(this, 8,
					new SplashUpdateListener(this));
		} else {
			DialogUtil.showDialog(this, "虾米?没有SD卡?", "没有SD卡是使用不了偶的哦!");
		}
	}

}
