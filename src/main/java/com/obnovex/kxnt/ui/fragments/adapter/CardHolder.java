/*
 * Inflates item_card and keeps its image, title, button and status views for the three adapters to
 * fill, forwarding clicks on the whole card.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnovex.kxnt.ui.R;

/**
 * The card view that the adapters share; a click passes its adapter position to the listener.
 */
final class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	final ImageView image;
	final TextView title;
	final ImageView button;
	final TextView status;
	CardClickListener listener;

	CardHolder(final ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
		image = (ImageView) itemView.findViewById(R.id.card_image);
		title = (TextView) itemView.findViewById(R.id.card_title);
		button = (ImageView) itemView.findViewById(R.id.card_button);
		// status is looked up for every card, though among these adapters only LauncherAdapter
		// sets it.
		status = (TextView) itemView.findViewById(R.id.card_status);
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(final View view) {
		// Clicks during a layout change or after removal report NO_POSITION and are dropped, as
		// are clicks before an adapter sets the listener.
		int position = getAdapterPosition();
		if (listener != null && position != RecyclerView.NO_POSITION) {
			listener.onItemClick(position);
		}
	}
}
