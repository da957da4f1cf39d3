// Stand-in for the Crashlytics crash reporter: it writes each reported exception to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
	private static final Crashlytics instance = new Crashlytics();

	public final CrashlyticsCore core = new CrashlyticsCore();

	public static Crashlytics getInstance() {
		return instance;
	}

	public static class CrashlyticsCore {
		/** Reports a caught exception. */
		public void logException(Throwable t) {
			// Crashlytics itself queues this as a non-fatal report.
			Log.e("CrashReporter", "caught exception", t);
		}
	}
}
