/*
 * Prints the screen MainActivity opens on under Robolectric: its title, each drawer item with its
 * checked state, and each home card, with single-span cards marked as small. The wallpaper server
 * listens on the port of the wallpaper_url string resource, so the app's own requests reach it.
 * The finally block stops the server even when a lookup or cast throws.
 */
package com.obnovex.kxnt.ui;

import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.obnovex.kxnt.ui.fragments.adapter.CardAdapter;
import com.obnovex.kxnt.ui.fragments.adapter.CardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaperserver.WallpaperServer;

/**
 * Starts the app as the host would: the wallpaper server stand-in, then MainActivity under
 * Robolectric; prints what the screen shows. Not part of the test run (README: start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		WallpaperServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.wallpaper_url)).getPort());
		try {
			MainActivity activity = Screens.start();
			System.out.println("Toolbar title: " + activity.getTitle());
			Menu drawer = ((NavigationView) activity.findViewById(R.id.navigation)).getMenu();
			for (int i = 0; i < drawer.size(); i++) {
				System.out.println("Drawer item " + i + ": " + drawer.getItem(i).getTitle() + (drawer.getItem(i).isChecked() ? " (checked)" : ""));
			}
			RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
			// Reads the adapter's items field directly, so the home list must hold a CardAdapter.
			for (CardItem card : ((CardAdapter) list.getAdapter()).items) {
				System.out.println("Home card: " + card.title + (card.singleSpan ? " (small)" : ""));
			}
		} finally {
			WallpaperServer.stop();
		}
	}
}
