/*
 * Reads a launcher title from the intent, records the choice as an analytics event, finds the
 * launcher's package by the title's position and starts either its store page or its theme-apply
 * intent carrying this app's package name. It finishes whatever the outcome, so the activity never
 * stays on screen.
 */
package com.obnovex.kxnt.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Arrays;

/**
 * Applies this theme in the launcher named by "extra_name" when it is installed, or opens the
 * launcher's store page, then closes.
 */
public final class ApplyActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String name = getIntent().getStringExtra("extra_name");
		AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UX", "Apply Launcher").setLabel(name).build());
		// launcher_titles and launcher_packages are read by the same index: Nova, Apex, ADW.
		int index = Arrays.asList(getResources().getStringArray(R.array.launcher_titles)).indexOf(name);
		String launcher = getResources().getStringArray(R.array.launcher_packages)[index];
		Intent intent;
		if (!getIntent().getBooleanExtra("extra_installed", false)) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + launcher));
		} else if (index == 0) {
			intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME")
					.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
					.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getPackageName());
		} else if (index == 1) {
			intent = new Intent("com.anddoes.launcher.SET_THEME")
					.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getPackageName());
		} else {
			intent = new Intent("org.adw.launcher.SET_THEME")
					.putExtra("org.adw.launcher.theme.NAME", getPackageName());
		}
		// When no activity answers the intent, the playstore toast is shown instead of a crash,
		// and finish still runs afterwards.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.playstore, Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
