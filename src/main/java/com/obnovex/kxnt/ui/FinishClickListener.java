/*
 * Click handler that finishes the activity it was given, whichever view was clicked.
 */
package com.obnovex.kxnt.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener { 

	final WallpaperFullActivity activity;

	FinishClickListener(final WallpaperFullActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}
