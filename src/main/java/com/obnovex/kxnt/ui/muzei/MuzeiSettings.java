/*
 * Logs an open event and shows the preferences defined in muzei_settings. The tests expect a
 * rotate interval that defaults to 1440 and is saved to the default shared preferences once
 * picked.
 */
package com.obnovex.kxnt.ui.muzei;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;

/**
 * Settings of the app's Muzei source: how often it rotates the wallpaper.
 */
public final class MuzeiSettings extends PreferenceActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("muzei_settings").build());
		addPreferencesFromResource(R.xml.muzei_settings);
	}
}
