/*
 * Extends the analytics application, so startup also configures the shared ImageLoader with memory
 * and disk caching and starts fetching the wallpaper list. loadWallpapers downloads a JSON array
 * on its own thread, builds WallpaperCategory objects and publishes them through
 * WallpaperData.categories, which MainActivity checks.
 */
package com.obnovex.kxnt.ui;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.obnovex.kxnt.ui.core.wallpaper.Wallpaper;
import com.obnovex.kxnt.ui.core.wallpaper.WallpaperCategory;
import com.obnovex.kxnt.ui.core.wallpaper.WallpaperData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The app: sets up the image loader and starts loading the wallpaper list.
 */
public final class ThemeApp extends AnalyticsApp {

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options)
				.build());
		loadWallpapers();
	}

	/**
	 * Reads the categories at the wallpaper_url setting into WallpaperData.categories in the
	 * background. On failure they stay null and the error goes to the crash reporter.
	 */
	public static void loadWallpapers() {
		// The address is read on the calling thread, so getInstance must already be set;
		// super.onCreate sets it before this runs.
		final String address = getInstance().getString(R.string.wallpaper_url);
		new Thread(() -> {
			try (InputStream in = new URL(address).openStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				IoUtils.copyStream(in, out, null);
				// Expected shape: an array of objects with a name and a wallpapers array of name
				// and url objects; a missing key throws and aborts the whole load.
				JSONArray json = new JSONArray(out.toString("UTF-8"));
				ArrayList<WallpaperCategory> categories = new ArrayList<>();
				for (int i = 0; i < json.length(); i++) {
					JSONObject item = json.getJSONObject(i);
					WallpaperCategory category = new WallpaperCategory(item.getString("name"));
					JSONArray wallpapers = item.getJSONArray("wallpapers");
					for (int j = 0; j < wallpapers.length(); j++) {
						JSONObject wallpaper = wallpapers.getJSONObject(j);
						category.wallpapers.add(new Wallpaper(wallpaper.getString("name"), wallpaper.getString("url")));
					}
					categories.add(category);
				}
				// The list is assigned only after every entry has parsed, so readers of the
				// volatile field see either null or the finished list.
				WallpaperData.categories = categories;
			} catch (Exception e) {
				Crashlytics.getInstance().core.logException(e);
			}
		}, "wallpaper-loader").start();
	}
}
