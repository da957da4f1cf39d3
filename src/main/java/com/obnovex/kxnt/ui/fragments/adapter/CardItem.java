/*
 * Holds one Home card, and the constructor chosen fixes singleSpan: the two-argument form gives a
 * small card with buttonImage 0, and the three-argument form a full-row card with a button.
 */
package com.obnovex.kxnt.ui.fragments.adapter;

/**
 * A Home card: a small one takes one grid cell, a big one a whole row with a button image.
 */
public final class CardItem {
	public final String title;
	public final int image;
	public final int buttonImage;
	public final boolean singleSpan;

	public CardItem(final String title, final int icon) {
		this.title = title;
		this.image = icon;
		this.buttonImage = 0;
		this.singleSpan = true;
	}

	public CardItem(final String title, final int image, final int buttonImage) {
		this.title = title;
		this.image = image;
		this.buttonImage = buttonImage;
		this.singleSpan = false;
	}
}
