/*
 * Robolectric tests of the wallpaper screens against the local wallpaper server: loading, retry,
 * the columns dialog, and the full-screen view with saving and its no-connection dialog. The
 * server is started before each test and stopped after it, once the wallpaper- threads have
 * finished. The helpers reset the cached categories, wait for background work and advance the main
 * looper's clock so that timed posts run. Tests call serverDown and serverUp themselves to cut the
 * server off and bring it back, which works because start and stop allow repeated calls.
 */
package com.obnovex.kxnt.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnovex.kxnt.ui.core.wallpaper.Wallpaper;
import com.obnovex.kxnt.ui.core.wallpaper.WallpaperData;
import com.obnovex.kxnt.ui.fragments.HomeFragment;
import com.obnovex.kxnt.ui.fragments.LoadingFragment;
import com.obnovex.kxnt.ui.fragments.RetryFragment;
import com.obnovex.kxnt.ui.fragments.WallpaperListFragment;
import com.obnovex.kxnt.ui.util.ColumnPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import wallpaperserver.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	@Before
	public void serverUp() throws Exception {
		WallpaperServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.wallpaper_url)).getPort());
	}

	@After
	public void serverDown() throws InterruptedException {
		// Joins the wallpaper threads first, so no load or save is still under way when the server
		// stops.
		awaitLoad();
		WallpaperServer.stop();
	}

	/** Waits for the wallpaper loads and saves under way. */
	static void awaitLoad() throws InterruptedException {
		// getAllStackTraces is a snapshot of live threads, so a wallpaper- thread started after
		// this loop is not awaited.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("wallpaper-")) {
				thread.join();
			}
		}
	}

	static Fragment shown(final MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static MainActivity wallpapersWhileLoading() throws InterruptedException {
		// Waits first, so a load still running from an earlier step cannot refill categories after
		// the reset.
		awaitLoad();
		// Clears categories left over from earlier tests, so the screen starts from the loading
		// state that the asserts below check.
		WallpaperData.categories = null;
		MainActivity activity = Screens.start();
		Screens.open(activity, R.id.drawer_wallpaper);
		assertTrue(shown(activity) instanceof LoadingFragment);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.base_progressSpinner).getVisibility());
		return activity;
	}

	static void after5s() throws InterruptedException {
		awaitLoad();
		// awaitLoad runs first, so whatever the wallpaper threads post to the main looper is
		// already queued before the clock moves 5000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
	}

	static RecyclerView list(final MainActivity activity) {
		return (RecyclerView) shown(activity).getView().findViewById(R.id.recycler_view);
	}

	@Test
	public void showsLoadingThenTheFirstCategorysWallpapers() throws Exception {
		MainActivity activity = wallpapersWhileLoading();
		ThemeApp.loadWallpapers();
		after5s();
		assertTrue(shown(activity) instanceof WallpaperListFragment);
		// The count of 3 comes from the first category in the wallpapers.json that the server
		// sends.
		assertEquals(3, list(activity).getAdapter().getItemCount());
		assertEquals("Wallpapers", activity.getTitle());
	}

	@Test
	public void showsRetryWhileTheServerIsDownAndTheListOnceItAnswers() throws Exception {
		// Stops the server before the load starts, so the first attempt fails and RetryFragment is
		// shown.
		serverDown();
		MainActivity activity = wallpapersWhileLoading();
		after5s();
		assertTrue(shown(activity) instanceof RetryFragment);
		serverUp();
		activity.findViewById(R.id.button_retry).performClick();
		after5s();
		assertTrue(shown(activity) instanceof WallpaperListFragment);
	}

	@Test
	public void leavingRetryWhileItWaitsKeepsTheNewScreen() throws Exception {
		serverDown();
		MainActivity activity = wallpapersWhileLoading();
		after5s();
		activity.findViewById(R.id.button_retry).performClick();
		// Leaves for Home while the retry is still pending; after the wait, the result of the
		// retry must not replace the Home screen.
		Screens.open(activity, R.id.drawer_home);
		after5s();
		assertTrue(shown(activity) instanceof HomeFragment);
	}

	@Test
	public void columnsDialogStoresThePickAndRebuildsTheList() throws Exception {
		MainActivity activity = wallpapersWhileLoading();
		ThemeApp.loadWallpapers();
		after5s();
		int[] counts = {1, 3};
		for (int count : counts) {
			((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_columns, 0);
			MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
			// The dialog's choices are indexed from 0, so n columns is choice n - 1; for example,
			// 3 columns is index 2.
			dialog.setSelectedIndex(count - 1);
			dialog.getActionButton(DialogAction.POSITIVE).performClick();
			Screens.idle();
			assertEquals(count, ColumnPrefs.getColumnCount(activity));
			RecyclerView.LayoutManager manager = list(activity).getLayoutManager();
			// A single column may use a layout manager that is not a grid, and that counts here as
			// one span.
			assertEquals(count, manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1);
		}
	}

	@Test
	public void aClickedWallpaperIsShownClosedOnTapAndSaved() throws Exception {
		MainActivity activity = wallpapersWhileLoading();
		ThemeApp.loadWallpapers();
		after5s();
		// Runs the pending layout so the list has child views to click.
		Screens.idle();
		list(activity).getChildAt(0).performClick();
		// The intent that the click started is passed to WallpaperFullActivity, so the activity
		// receives the same extras.
		Intent view = Screens.nextStarted();
		WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class, view).setup().get();
		File saved = new File(full.saveDir, "Ocean.png");
		byte[] image = Files.readAllBytes(new File("stubs/wallpapers/ocean.png").toPath());
		// Saving twice checks that a save over an existing file still leaves exactly the bytes the
		// server sent.
		for (int i = 0; i < 2; i++) {
			full.findViewById(R.id.button_save).performClick();
			awaitLoad();
			assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
		}
		Screens.idle();
		assertTrue(((TextView) full.findViewById(android.support.design.R.id.snackbar_text)).getText().toString().startsWith("Wallpaper saved to "));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
		full.findViewById(R.id.wallpaper_image).performClick();
		assertTrue(full.isFinishing());
	}

	@Test
	public void withNoConnectionTheDialogShowsAndItsButtonClosesTheView() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Makes getActiveNetworkInfo return null, which is the offline state the dialog check
		// needs.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class, new Intent()
				.putExtra("wallpaper_activity_data", new Wallpaper("Ocean", "http://localhost:8765/ocean.png"))).setup().get();
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertEquals("No connection", dialog.getTitleView().getText().toString());
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		assertTrue(full.isFinishing());
	}
}
