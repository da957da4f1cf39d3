package com.obnovex.kxnt.ui;

import com.google.android.gms.analytics.p;

final class NoConnectionDialogCallback extends com.afollestad.materialdialogs.l {
	final WallpaperFullActivity activity;
	NoConnectionDialogCallback(final WallpaperFullActivity activity) {
		this.activity = activity;
	}

	/**
	 * Records the "No Connection" event first, then dismisses the dialog and finishes the
	 * wallpaper activity.
	 */
	@Override
	public final void a(final com.afollestad.materialdialogs.f dialog) {
		AnalyticsApp.getInstance()
				.getTracker(TrackerId.APP)
				.a(new p("Event", "open").a("No Connection").a());
		dialog.dismiss();
		activity.finish();
	}
}
