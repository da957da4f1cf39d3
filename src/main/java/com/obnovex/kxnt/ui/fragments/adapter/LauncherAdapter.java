/*
 * Binds LauncherCard entries to the shared CardHolder, showing each launcher's icon, title and an
 * installed or not-installed status line, and passes clicks to listener by position.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obnovex.kxnt.ui.R;

import java.util.ArrayList;

/**
 * Shows the launcher cards: icon, name and whether the launcher is installed.
 */
public final class LauncherAdapter extends RecyclerView.Adapter<CardHolder> {
	public final ArrayList<LauncherCard> items = new ArrayList<>();
	public CardClickListener listener;
	public LauncherAdapter(final Context context) {
	}

	@Override
	public CardHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return new CardHolder(parent);
	}

	@Override
	public void onBindViewHolder(final CardHolder holder, final int position) {
		LauncherCard card = items.get(position);
		holder.title.setText(card.title);
		holder.image.setImageResource(card.icon);
		holder.status.setVisibility(View.VISIBLE);
		// installed is fixed when the LauncherCard is made, so this text changes only when a new
		// card replaces it.
		holder.status.setText(card.installed ? R.string.installed : R.string.not_installed);
		holder.listener = listener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
