/*
 * Holds an immutable name and image URL for one wallpaper; it is Serializable so it can travel in
 * intent extras and fragment arguments.
 */
package com.obnovex.kxnt.ui.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the server's list: its name and the address of its image.
 */
public final class Wallpaper implements Serializable {
	public final String name;
	public final String url;

	public Wallpaper(final String name, final String url) {
		this.name = name;
		this.url = url;
	}
}
