/*
 * Binds CardItem entries from the public items list to shared CardHolder views, hiding the button
 * for single-span cards.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Shows the Home cards.
 */
public final class CardAdapter extends RecyclerView.Adapter<CardHolder> {
	public final ArrayList<CardItem> items = new ArrayList<>();
	public CardClickListener clickListener;

	public CardAdapter(final Context context) {
	}

	@Override
	public CardHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return new CardHolder(parent);
	}

	@Override
	public void onBindViewHolder(final CardHolder holder, final int position) {
		CardItem item = items.get(position);
		holder.title.setText(item.title);
		holder.image.setImageResource(item.image);
		// A singleSpan card's buttonImage is 0, so the button is hidden and no image is set;
		// visibility is reset on every bind, so recycled holders do not keep a stale state.
		holder.button.setVisibility(item.singleSpan ? View.GONE : View.VISIBLE);
		if (!item.singleSpan) {
			holder.button.setImageResource(item.buttonImage);
		}
		// The listener is set on each bind, so a change to clickListener reaches holders only when
		// they are rebound.
		holder.listener = clickListener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
