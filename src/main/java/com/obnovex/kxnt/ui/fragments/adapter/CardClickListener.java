/*
 * Callback the card holders invoke with the clicked card's adapter position.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

/**
 * Told the adapter position of a clicked card.
 */
public interface CardClickListener {
	void onItemClick(int position);
}
