/*
 * Shares the loaded categories between the loader thread and the UI; the field is volatile, so a
 * finished load becomes visible to readers.
 */
package com.obnovex.kxnt.ui.core.wallpaper;

import java.util.ArrayList;

/**
 * The wallpaper categories once ThemeApp.loadWallpapers has read them; null until then or after a
 * failed load.
 */
public final class WallpaperData {
	public static volatile ArrayList<WallpaperCategory> categories;
}
