/*
 * Runs five seconds after a retry click and checks WallpaperData.categories again. If it is still
 * null, a fresh RetryFragment is shown under the tag "retry". Otherwise the first category's
 * wallpapers are shown in a WallpaperListFragment, and the owner's spinner is hidden.
 */
package com.obnovex.kxnt.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obnovex.kxnt.ui.MainActivity;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.core.wallpaper.WallpaperData;

final class RetryRunnable implements Runnable {
	final RetryFragment owner;

	RetryRunnable(RetryFragment fragment) {
		this.owner = fragment;
	}

	public final void run()
	{
		Fragment frag = new WallpaperListFragment();
		Bundle bundle = new Bundle();
		if(WallpaperData.categories == null){
			((MainActivity)this.owner.getActivity()).showFragment(new RetryFragment(), "retry", false, 99, this.owner.getString(R.string.retry));
		}
		else {
			bundle.putSerializable("WallpaperFrag_data", WallpaperData.categories.get(0).wallpapers);
			frag.setArguments(bundle);
			((MainActivity)this.owner.getActivity()).showFragment(frag, "wallpaper", true, 2, this.owner.getString(R.string.drawer_wallpaper));
			this.owner.progressSpinner.setVisibility(View.GONE);
		}
	}
}
