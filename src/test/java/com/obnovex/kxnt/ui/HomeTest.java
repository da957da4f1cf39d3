/*
 * Checks the Home screen: its six-card grid with a scrolling header and delayed icons, and the
 * page each card opens. It also checks the switch to MuzeiSettings when Muzei is installed, the
 * Snackbar shown when no app takes a launch, and that the Muzei interval preference persists
 * across activity starts.
 */
package com.obnovex.kxnt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obnovex.kxnt.ui.fragments.HomeFragment;
import com.obnovex.kxnt.ui.muzei.MuzeiSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void showsTwoSmallAndFourBigCardsUnderTheHeaderWhoseIconsDropIn() {
		MainActivity activity = Screens.start();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
		// There are six cards: position 1 takes one grid cell and position 2 a full two-span row.
		assertEquals(6, list.getAdapter().getItemCount());
		GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
		assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
		assertEquals(2, grid.getSpanSizeLookup().getSpanSize(2));
		assertEquals("Muzei", ((TextView) list.getChildAt(0).findViewById(R.id.card_title)).getText());
		View header = activity.findViewById(R.id.header);
		// The first card must begin below the header, and scrolling 40 pixels must move the header
		// up, giving it a negative translation.
		assertTrue(list.getChildAt(0).getTop() >= header.getHeight());
		list.scrollBy(0, 40);
		assertTrue(header.getTranslationY() < 0);
		// home_icon_4 starts invisible and must appear within 500 ms of main looper time.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.home_icon_4).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.home_icon_4).getVisibility());
	}

	@Test
	public void cardsOpenTheirPages() {
		MainActivity activity = Screens.start();
		// The home fragment is found by the tag showFragment gave it.
		HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
		((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
		// Without Muzei installed, its card opens the Muzei Play Store page over https.
		assertEquals("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei", Screens.nextStarted().getDataString());
		home.onItemClick(1);
		// Card 1 opens this app's own store page.
		assertEquals("market://details?id=com.obnovex.kxnt.ui", Screens.nextStarted().getDataString());
		int[] links = {R.string.home_link1, R.string.home_link2, R.string.home_link3, R.string.home_link4};
		for (int i = 0; i < links.length; i++) {
			// Cards 2 to 5 open home_link1 to home_link4 in order.
			home.onItemClick(2 + i);
			assertEquals(activity.getString(links[i]), Screens.nextStarted().getDataString());
		}
	}

	@Test
	public void muzeiCardOpensItsSettingsWhenMuzeiIsInstalled() {
		PackageInfo muzei = new PackageInfo();
		muzei.packageName = "net.nurik.roman.muzei";
		// Installing a fake Muzei package switches card 0 from the store page to MuzeiSettings.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(muzei);
		MainActivity activity = Screens.start();
		((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home")).onItemClick(0);
		assertEquals(MuzeiSettings.class.getName(), Screens.nextStarted().getComponent().getClassName());
	}

	@Test
	public void aLaunchThatNoAppTakesShowsThePlaystoreMessage() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity activity = Screens.start();
		((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home")).onItemClick(2);
		// Screens.idle lets the Snackbar appear before its text view is looked up.
		Screens.idle();
		TextView message = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
		assertEquals(activity.getString(R.string.playstore), message.getText().toString());
	}

	@Test
	public void muzeiSettingsKeepThePickedInterval() {
		MuzeiSettings settings = Robolectric.setupActivity(MuzeiSettings.class);
		ListPreference interval = (ListPreference) settings.findPreference("muzei_rotate_interval");
		// 1440 is the default, and the second setupActivity must read back the 60 set on the first
		// instance.
		assertEquals("1440", interval.getValue());
		interval.setValue("60");
		settings = Robolectric.setupActivity(MuzeiSettings.class);
		assertEquals("60", ((ListPreference) settings.findPreference("muzei_rotate_interval")).getValue());
		assertEquals("60", PreferenceManager.getDefaultSharedPreferences(settings).getString("muzei_rotate_interval", null));
	}
}
