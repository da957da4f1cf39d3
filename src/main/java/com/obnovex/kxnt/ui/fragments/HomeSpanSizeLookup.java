/*
 * Gives each home card its grid span by looking up the card at that position in the fragment's
 * cards list: single-span cards take one column, all others take column_count_card_home_small
 * columns.
 */
package com.obnovex.kxnt.ui.fragments;

import android.support.v7.widget.GridLayoutManager;

import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.fragments.adapter.CardItem;

final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup { 

	final HomeFragment fragment;

	HomeSpanSizeLookup(final HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final int getSpanSize(final int position) {
		CardItem item = fragment.cards.get(position);
		return item.singleSpan ? 1 : fragment.getResources().getInteger(R.integer.column_count_card_home_small);
	}
}
