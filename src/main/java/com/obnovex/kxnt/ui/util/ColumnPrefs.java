/*
 * Stores the wallpaper column count as an int in the default shared preferences under one key;
 * apply writes to disk in the background, but a read right after still sees the new value in
 * memory.
 */
package com.obnovex.kxnt.ui.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The number of wallpaper columns the user picked; 2 until a pick is stored.
 */
public final class ColumnPrefs {
	static final String KEY = "wallpaper_columns";

	public static int getColumnCount(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, 2);
	}

	public static void setColumnCount(final Context context, final int count) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY, count).apply();
	}
}
