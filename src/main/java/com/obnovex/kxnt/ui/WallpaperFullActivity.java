/*
 * Shows one wallpaper full screen. It logs the open and takes the Wallpaper passed as a
 * serializable extra. A tap on the image closes the screen and the save button stores into
 * saveDir. The image loads through ImageLoader unless no network is connected.
 */
package com.obnovex.kxnt.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obnovex.kxnt.ui.core.wallpaper.Wallpaper;

import java.io.File;

/**
 * Shows one wallpaper full screen; a tap closes it and the save button stores it.
 */
public final class WallpaperFullActivity extends AppCompatActivity {
	File saveDir;
	Wallpaper wallpaper;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_full);
		AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("wallpaper_full").build());
		wallpaper = (Wallpaper) getIntent().getSerializableExtra("wallpaper_activity_data");
		// Saves go to a folder named after the app under the public Pictures directory.
		saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
		ImageView image = (ImageView) findViewById(R.id.wallpaper_image);
		image.setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.button_save).setOnClickListener(new WallpaperSaveClickListener(this));
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active or connected network a dialog is shown and the image load is skipped
		// entirely.
		if (network == null || !network.isConnected()) {
			new MaterialDialog.Builder(this).title(getString(R.string.no_connection)).positiveText(getString(R.string.okay))
					.callback(new NoConnectionDialogCallback(this)).build().show();
			return;
		}
		// The image loads with the app-wide options from ThemeApp, cached in memory and on disk.
		ImageLoader.getInstance().displayImage(wallpaper.url, image);
	}
}
