/*
 * Exposes the running application through a static field set in onCreate and lazily builds one
 * Tracker per TrackerId.
 */
package com.obnovex.kxnt.ui;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;

/**
 * Application that keeps one analytics tracker per TrackerId.
 */
public class AnalyticsApp extends Application {
	private static AnalyticsApp instance;
	private final EnumMap<TrackerId, Tracker> trackers = new EnumMap<>(TrackerId.class);

	public static AnalyticsApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Synchronized, so two threads asking for the same id never build two trackers; each tracker
	 * is built from the id's name.
	 */
	public synchronized Tracker getTracker(final TrackerId id) {
		Tracker tracker = trackers.get(id);
		if (tracker == null) {
			tracker = new Tracker(id.name());
			trackers.put(id, tracker);
		}
		return tracker;
	}
}
