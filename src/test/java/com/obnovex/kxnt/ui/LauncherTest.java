/*
 * Covers the Launchers list and ApplyActivity: the list order and status with one launcher
 * installed, the apply intent each case starts, and the fallback toast when nothing can take it.
 */
package com.obnovex.kxnt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnovex.kxnt.ui.fragments.adapter.LauncherAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Builds ApplyActivity with the two extras it reads and runs it through setup, by which time
	 * onCreate has started its intent and called finish.
	 */
	static ApplyActivity apply(final String name, final boolean installed) {
		return Robolectric.buildActivity(ApplyActivity.class, new Intent()
				.putExtra("extra_name", name).putExtra("extra_installed", installed)).setup().get();
	}

	@Test
	public void listsInstalledLaunchersFirstAndOpensApplyForTheClickedOne() {
		PackageInfo apex = new PackageInfo();
		apex.packageName = "com.anddoes.launcher";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(apex);
		MainActivity activity = Screens.start();
		Screens.open(activity, R.id.drawer_launcher);
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
		// With only Apex installed it moves to the top, while Nova and ADW keep their relative
		// order.
		String[] order = {"Apex", "Nova", "ADW"};
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], ((LauncherAdapter) list.getAdapter()).items.get(i).title);
		}
		assertEquals("Installed", ((TextView) list.getChildAt(0).findViewById(R.id.card_status)).getText());
		list.getChildAt(0).performClick();
		Intent started = Screens.nextStarted();
		assertEquals(ApplyActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Apex", started.getStringExtra("extra_name"));
		// The click passes the card's title and installed flag as the extras ApplyActivity reads.
		assertTrue(started.getBooleanExtra("extra_installed", false));
	}

	@Test
	public void anInstalledLauncherGetsItsApplyIntentNamingThisTheme() {
		ApplyActivity activity = apply("Nova", true);
		Intent sent = Screens.nextStarted();
		assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", sent.getAction());
		// The package extra must be this app's package name, com.obnovex.kxnt.ui.
		assertEquals("com.obnovex.kxnt.ui", sent.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aMissingLauncherOpensItsStorePage() {
		apply("ADW", false);
		// ADW's store page uses its package org.adw.launcher from launcher_packages.
		assertEquals("market://details?id=org.adw.launcher", Screens.nextStarted().getDataString());
	}

	@Test
	public void anApplyThatNoAppTakesShowsThePlaystoreMessage() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// finish still runs after the failed start, and the toast text is the playstore string.
		assertTrue(apply("Apex", true).isFinishing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.playstore), ShadowToast.getTextOfLatestToast());
	}
}
