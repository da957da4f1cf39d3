/*
 * Helpers that act on MainActivity under Robolectric and then run the paused main looper, so
 * callers look at the screen only after the posted work has run.
 */
package com.obnovex.kxnt.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Drives the app as a user does: starts MainActivity and picks drawer items.
 */
final class Screens {
	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * Runs the menu item's action directly, as selecting it would, so the drawer need not be open.
	 */
	static void open(final MainActivity activity, final int drawerItemId) {
		((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(drawerItemId, 0);
		// A frame, for the new screen's layout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns and removes the oldest started intent not yet read, or null when there is none.
	 */
	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
