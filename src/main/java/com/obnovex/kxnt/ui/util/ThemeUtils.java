/*
 * Reads the theme mode int from the default shared preferences; the key is public, and the tests
 * write it directly.
 */
package com.obnovex.kxnt.ui.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The selected theme mode; 0 when none is stored.
 */
public final class ThemeUtils {
	public static final String KEY = "theme_mode";

	public static int getSelectedTheme(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY, 0);
	}
}
