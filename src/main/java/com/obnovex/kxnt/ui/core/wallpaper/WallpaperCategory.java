/*
 * Pairs a category name with a mutable list that the loader fills after construction.
 */
package com.obnovex.kxnt.ui.core.wallpaper;

import java.util.ArrayList;

/**
 * A named group of wallpapers.
 */
public final class WallpaperCategory {
	public final String name;
	public final ArrayList<Wallpaper> wallpapers = new ArrayList<>();

	public WallpaperCategory(final String name) {
		this.name = name;
	}
}
