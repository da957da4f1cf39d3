/*
 * Immutable record of a launcher's title, icon resource and installed state, read by
 * LauncherAdapter when binding.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

/**
 * A launcher of the Launchers list and whether it was installed when the list was built.
 */
public final class LauncherCard {
	public final String title;
	public final int icon;
	public final boolean installed;

	public LauncherCard(final String title, final int icon, final boolean installed) {
		this.title = title;
		this.icon = icon;
		this.installed = installed;
	}
}
