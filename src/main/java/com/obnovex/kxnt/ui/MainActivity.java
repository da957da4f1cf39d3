/*
 * Hosts the dashboard: a toolbar with a drawer toggle, a navigation drawer whose item positions
 * select the screen, and one container that each screen replaces. A drawer selection is mapped to
 * its position, openDrawerItem builds the fragment for that position, and showFragment swaps it
 * in, sets the title and checks the drawer item. The Wallpapers entry depends on
 * WallpaperData.categories, which a background load fills. A shared Handler therefore checks once
 * more after a delay and is cleared on every navigation and on destroy.
 */
package com.obnovex.kxnt.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.obnovex.kxnt.ui.core.wallpaper.WallpaperData;
import com.obnovex.kxnt.ui.fragments.AboutFragment;
import com.obnovex.kxnt.ui.fragments.ContactFragment;
import com.obnovex.kxnt.ui.fragments.HomeFragment;
import com.obnovex.kxnt.ui.fragments.LauncherListFragment;
import com.obnovex.kxnt.ui.fragments.LoadingFragment;
import com.obnovex.kxnt.ui.fragments.RetryFragment;
import com.obnovex.kxnt.ui.fragments.WallpaperListFragment;

/**
 * The dashboard: a toolbar, a navigation drawer (Home, Launchers, Wallpapers, About, Contact) and
 * the container that shows the chosen screen.
 */
public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
	DrawerLayout drawer;
	NavigationView navigation;
	/**
	 * Holds the one pending wallpaper re-check; its callbacks are cleared before each navigation
	 * and on destroy, so a late check never replaces a screen the user picked since.
	 */
	final Handler handler = new Handler();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();
		navigation = (NavigationView) findViewById(R.id.navigation);
		navigation.setNavigationItemSelectedListener(this);
		// Only a fresh start opens Home; on recreation the fragment manager restores the previous
		// screen.
		if (savedInstanceState == null) {
			openDrawerItem(0);
		}
	}

	@Override
	public boolean onNavigationItemSelected(final MenuItem item) {
		// Identity comparison maps the selected MenuItem to its position, so the menu's item order
		// must match the switch cases in openDrawerItem.
		for (int i = 0; i < navigation.getMenu().size(); i++) {
			if (navigation.getMenu().getItem(i) == item) {
				openDrawerItem(i);
			}
		}
		drawer.closeDrawers();
		return true;
	}

	/**
	 * Shows the screen of the drawer item at the position.
	 */
	void openDrawerItem(final int position) {
		handler.removeCallbacksAndMessages(null);
		switch (position) {
			case 0:
				showFragment(new HomeFragment(), "home", true, 0, getString(R.string.drawer_home));
				break;
			case 1:
				showFragment(new LauncherListFragment(), "launcher", true, 1, getString(R.string.drawer_launcher));
				break;
			case 2:
				if (WallpaperData.categories != null) {
					showWallpaperList();
					break;
				}
				// The list is still loading: show the spinner and look again in 5000 ms.
				showFragment(new LoadingFragment(), "loading", true, 2, getString(R.string.drawer_wallpaper));
				handler.postDelayed(() -> {
					if (WallpaperData.categories != null) {
						showWallpaperList();
					} else {
						// Passing false means drawerPosition 99 is never read, so no menu item is
						// looked up for it and the drawer check stays as it was.
						showFragment(new RetryFragment(), "retry", false, 99, getString(R.string.retry));
					}
				}, 5000);
				break;
			case 3:
				showFragment(new AboutFragment(), "about", true, 3, getString(R.string.drawer_about));
				break;
			case 4:
				showFragment(new ContactFragment(), "contact", true, 4, getString(R.string.drawer_contact));
				break;
		}
	}

	/**
	 * Shows the first category's wallpapers.
	 */
	void showWallpaperList() {
		Fragment fragment = new WallpaperListFragment();
		Bundle bundle = new Bundle();
		// Only category 0's wallpapers go to the fragment, as a Serializable ArrayList under
		// WallpaperFrag_data.
		bundle.putSerializable("WallpaperFrag_data", WallpaperData.categories.get(0).wallpapers);
		fragment.setArguments(bundle);
		showFragment(fragment, "wallpaper", true, 2, getString(R.string.drawer_wallpaper));
	}

	/**
	 * Replaces the container's fragment with the given one under the tag, sets the title and,
	 * when asked, checks the drawer item at drawerPosition.
	 */
	public void showFragment(final Fragment fragment, final String tag, final boolean checkDrawerItem, final int drawerPosition, final String title) {
		// replace drops whatever fragment was in the container, and the tag lets callers find it
		// later, as the tests do with home.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).commit();
		setTitle(title);
		if (checkDrawerItem) {
			navigation.getMenu().getItem(drawerPosition).setChecked(true);
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
