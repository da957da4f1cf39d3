/*
 * Positive-button callback for a dialog: it reports an "open" event labelled "No Connection" to
 * the app tracker, then dismisses the dialog and finishes the activity it holds.
 */
package com.obnovex.kxnt.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;

final class NoConnectionDialogCallback extends MaterialDialog.ButtonCallback {
	final WallpaperFullActivity activity;
	NoConnectionDialogCallback(final WallpaperFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPositive(final MaterialDialog dialog) {
		AnalyticsApp.getInstance()
				.getTracker(TrackerId.APP)
				.send(new HitBuilders.EventBuilder("Event", "open").setLabel("No Connection").build());
		dialog.dismiss();
		activity.finish();
	}
}
