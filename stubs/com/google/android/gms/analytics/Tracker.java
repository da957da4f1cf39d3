// Stand-in for the analytics tracker: it sends nothing and writes each hit to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String id;

	public Tracker(String id) {
		this.id = id;
	}

	/** Sends a hit. */
	public void send(Map<String, String> hit) {
		// The real Tracker dispatches hits to Analytics.
		Log.i("Tracker", id + " " + hit);
	}
}
