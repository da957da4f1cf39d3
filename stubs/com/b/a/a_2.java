// Stand-in for the crash reporter, under the shrunk names the app calls: it writes each reported
// exception to the log.
package com.b.a;

import android.util.Log;

public class a_2 {
	private static final a_2 instance = new a_2();

	public final Core c = new Core();

	public static a_2 d() {
		return instance;
	}

	public static class Core {
		/** Reports a caught exception. */
		public void a(Throwable t) {
			Log.e("CrashReporter", "caught exception", t);
		}
	}
}
