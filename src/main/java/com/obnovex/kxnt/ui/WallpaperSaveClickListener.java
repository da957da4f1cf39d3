/*
 * Saves the activity's current wallpaper into its save directory when clicked. The click handler
 * creates the directory and removes any old file on the calling thread. A named background thread
 * then copies the image from the image loader's disk cache, or downloads it when it is not cached,
 * and posts a success or failure snackbar back to the UI thread. After that it asks the media
 * scanner to index the result.
 */
package com.obnovex.kxnt.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class WallpaperSaveClickListener implements View.OnClickListener {
	final WallpaperFullActivity activity;
	WallpaperSaveClickListener(final WallpaperFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		WallpaperFullActivity act = activity;
		if (!act.saveDir.exists()) {
			act.saveDir.mkdirs();
		}
		// The file name is the wallpaper name plus ".png", so wallpapers with the same name map to
		// the same file, and any earlier copy is removed first.
		File dfile=new File(act.saveDir, act.wallpaper.name + ".png");
		if (dfile.exists()) {
			dfile.delete();
		}
		// Saved off the main thread, since a wallpaper that is not in the disk cache is downloaded.
		new Thread(() -> {
			try {
				// Use the cached image if there is one, otherwise download it
				File imgFile = ImageLoader.getInstance().getDiskCache().get(act.wallpaper.url);
				InputStream is;
				if (imgFile != null && imgFile.exists()) {
					is = new FileInputStream(imgFile); }
				else {
					is = new BaseImageDownloader(act).getStream(act.wallpaper.url, null); }
				if (is != null) {
					try {
						OutputStream os = new FileOutputStream(dfile);
						try {
							// Copies in 32 KB chunks with no progress listener; the success
							// snackbar is posted only after the whole copy has returned.
							IoUtils.copyStream(is, os, null, 32768);
							act.runOnUiThread(() -> Snackbar.make(act.getWindow().findViewById(android.R.id.content), act.getString(R.string.wallpaper_toast_saved) + dfile.toString(), Snackbar.LENGTH_LONG).show());
						} finally {
							os.close();
						}
					} finally {
						is.close();
					}
				}
			} catch (IOException | NullPointerException e) {
				e.printStackTrace();
				Crashlytics.getInstance().core.logException(e);
				// A failed copy deletes the partly written file, so no truncated image stays in
				// the save directory.
				dfile.delete();
				act.runOnUiThread(() -> Snackbar.make(act.getWindow().findViewById(android.R.id.content), R.string.wallpaper_toast_failed, Snackbar.LENGTH_LONG).show());
			}
			// Let the media scanner pick up the saved wallpaper
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Up to API 18 the whole save directory is announced with ACTION_MEDIA_MOUNTED;
				// from KitKat on, only the single file is scanned, because apps can no longer send
				// the mounted broadcast.
				act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
						Uri.parse("file://" + act.saveDir.toString())));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dfile)));
			}
		}, "wallpaper-save").start();
	}
}
