package com.evnefen.base.app;

import java.util.LinkedList;
import java.util.List;

import android.app.Activity;

/**
 * Keeps the open activities so that exit() can close the whole app at once.
 */
public class ExitApplication {
	private static ExitApplication instance;
	/**
	 * Nothing removes an activity except exit(), so finished activities stay listed until then.
	 */
	private final List<Activity> activityList = new LinkedList<Activity>();

	private ExitApplication() {
	}

	/**
	 * Synchronized so that two threads cannot each create an instance on first use.
	 */
	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * Finishes every registered activity, then ends the process (as the app's other exit paths do).
	 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
		System.exit(0);
	}
}
