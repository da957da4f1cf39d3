// Stand-in for the analytics library's event builder, under the shrunk name the app calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {
	private final Map<String, String> hit = new HashMap<>();

	public p(String category, String action) {
		hit.put("&t", "event");
		hit.put("&ec", category);
		hit.put("&ea", action);
	}

	/** Sets the event label. */
	public p a(String label) {
		hit.put("&el", label);
		return this;
	}

	/** Builds the hit. */
	public Map<String, String> a() {
		return new HashMap<>(hit);
	}
}
