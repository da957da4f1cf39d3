/*
 * Starts MainActivity and walks every drawer item, checking the title, the fragment class in the
 * container and the checked menu item after each.
 */
package com.obnovex.kxnt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.obnovex.kxnt.ui.core.wallpaper.WallpaperData;
import com.obnovex.kxnt.ui.fragments.AboutFragment;
import com.obnovex.kxnt.ui.fragments.ContactFragment;
import com.obnovex.kxnt.ui.fragments.HomeFragment;
import com.obnovex.kxnt.ui.fragments.LauncherListFragment;
import com.obnovex.kxnt.ui.fragments.LoadingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void opensOnHomeAndEachDrawerItemShowsItsScreen() {
		// Clearing the shared static list makes the Wallpapers entry show LoadingFragment,
		// whatever an earlier load left there.
		WallpaperData.categories = null;
		MainActivity activity = Screens.start();
		assertEquals("Home", activity.getTitle());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
		// Opening Home at start must log an event labeled home under the Tracker tag.
		assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("&el=home"));

		// Home comes last, so the loop also checks the return to the first screen.
		int[] ids = {R.id.drawer_launcher, R.id.drawer_wallpaper, R.id.drawer_about, R.id.drawer_contact, R.id.drawer_home};
		String[] titles = {"Launchers", "Wallpapers", "About", "Contact", "Home"};
		Class<?>[] screens = {LauncherListFragment.class, LoadingFragment.class, AboutFragment.class, ContactFragment.class, HomeFragment.class};
		Menu drawer = ((NavigationView) activity.findViewById(R.id.navigation)).getMenu();
		for (int i = 0; i < ids.length; i++) {
			Screens.open(activity, ids[i]);
			assertEquals(titles[i], activity.getTitle());
			// The next open clears the delayed wallpaper re-check, so Wallpapers is only ever seen
			// as LoadingFragment here.
			assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
			assertTrue(drawer.findItem(ids[i]).isChecked());
		}
	}
}
