package com.cymefen.wordtutor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cymefen.wordtutor.core.WTDisclaimerActivity;
import com.cymefen.wordtutor.core.WTHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/**
 * The start: runs the app as its users start it, with Robolectric as the host. Starts the stand-in
 * servers, launches the manifest's launcher activity, starts the services and screens that the app
 * asks for, ticks "agree" on the disclaimer as a user would, and prints what each screen shows until
 * the home screen lists its courses. Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void run() throws Exception {
		StubServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (next != null) {
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			if (screen instanceof WTHomeActivity) break;
			if (screen instanceof WTDisclaimerActivity) {
				print(screen);
				((CheckBox) screen.findViewById(R.id.DisclaimerAgree)).setChecked(true);
				System.out.println("   (the user ticks agree and confirms)");
				screen.findViewById(R.id.DisclaimerConfirm).performClick();
			}
			next = awaitNextScreen(screen);
		}
		final AdapterView<?> courses = (AdapterView<?>) screen.findViewById(R.id.home_list);
		for (int i = 0; i < 400 && (courses.getAdapter() == null || courses.getAdapter().getCount() == 0); i++) {
			idle();
		}
		print(screen);
		assertTrue(courses.getAdapter().getCount() > 0);
	}

	/** Runs the app's main looper (and the services it starts) until it starts another screen. */
	private Intent awaitNextScreen(Activity screen) throws Exception {
		System.out.println("== " + screen.getClass().getSimpleName());
		for (int i = 0; i < 800; i++) {
			idle();
			Intent service;
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				System.out.println("   (starts service " + service.getComponent().getShortClassName() + ")");
				Robolectric.buildService(Class.forName(service.getComponent().getClassName())
						.asSubclass(Service.class), service).create().startCommand(0, 1);
			}
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null) return intent;
		}
		return null;
	}

	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(25);
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
		List<String> lines = new ArrayList<String>();
		texts(screen.getWindow().getDecorView(), lines, "   ");
		for (String line : lines) System.out.println(line);
	}

	/** Collects the text a view shows; an adapter view shows one line per row. */
	private static void texts(View view, List<String> out, String indent) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				List<String> row = new ArrayList<String>();
				texts(list.getAdapter().getView(i, null, list), row, "");
				out.add(indent + "row " + (i + 1) + ": " + String.join(" | ", row));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out, indent);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(indent + ((TextView) view).getText());
		}
	}
}
