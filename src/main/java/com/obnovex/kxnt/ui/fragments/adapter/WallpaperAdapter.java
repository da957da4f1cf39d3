/*
 * Binds each Wallpaper's name to a card and hands its URL to the shared ImageLoader for the
 * thumbnail, reporting clicks by position.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obnovex.kxnt.ui.core.wallpaper.Wallpaper;

import java.util.ArrayList;

/**
 * Shows each wallpaper's thumbnail, loaded through ImageLoader, and its name.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<CardHolder> {
	final ArrayList<Wallpaper> wallpapers;
	public CardClickListener listener;

	public WallpaperAdapter(final Context context, final ArrayList<Wallpaper> wallpapers) {
		// The list is kept by reference, so changes the caller makes to it show once the adapter
		// is notified.
		this.wallpapers = wallpapers;
	}

	@Override
	public CardHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return new CardHolder(parent);
	}

	@Override
	public void onBindViewHolder(final CardHolder holder, final int position) {
		Wallpaper wallpaper = wallpapers.get(position);
		holder.title.setText(wallpaper.name);
		// Loading goes through the app-wide cache options set in ThemeApp.
		ImageLoader.getInstance().displayImage(wallpaper.url, holder.image);
		holder.listener = listener;
	}

	@Override
	public int getItemCount() {
		return wallpapers.size();
	}
}
