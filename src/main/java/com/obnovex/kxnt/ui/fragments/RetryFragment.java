/*
 * Shows a retry message and button while wallpapers are unavailable. A click hides both and shows
 * the activity's shared spinner. If WallpaperData.categories is already set, the click swaps in a
 * WallpaperListFragment for the first category; otherwise it calls ThemeApp.loadWallpapers and
 * posts a RetryRunnable to check again five seconds later. onDestroyView clears that handler's
 * queue.
 */
package com.obnovex.kxnt.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.MainActivity;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.ThemeApp;
import com.obnovex.kxnt.ui.TrackerId;
import com.obnovex.kxnt.ui.core.wallpaper.WallpaperData;

public final class RetryFragment extends Fragment implements View.OnClickListener {
	ProgressBar progressSpinner;
	TextView retryText;
	Button retryButton;

	/**
	 * Created on the thread that constructs the fragment, normally the main thread, so the
	 * RetryRunnable it posts runs there and can touch views.
	 */
	Handler handler = new Handler();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_wallpaper_retry, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		final Bundle args = getArguments();
		this.retryText = ((TextView)view.findViewById(R.id.text_retry));
		this.retryButton = ((Button)view.findViewById(R.id.button_retry));
		this.progressSpinner = (ProgressBar)this.getActivity().findViewById(R.id.base_progressSpinner);
		this.retryButton.setOnClickListener(this);

		// The message is replaced only when the arguments hold a non-null value under this key;
		// otherwise the layout's own text stays.
		if (args != null && args.get("") != null) {
			this.retryText.setText(args.getString(""));
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("retry").build());
	}

	@Override
	public final void onClick(View v) {
		this.progressSpinner.setVisibility(View.VISIBLE);
		this.retryButton.setVisibility(View.INVISIBLE);
		this.retryText.setVisibility(View.INVISIBLE);

		if (WallpaperData.categories != null) {
			this.progressSpinner.setVisibility(View.GONE);
			Fragment fragment = new WallpaperListFragment();
			Bundle bundle = new Bundle();
			// Only the first category's wallpapers are passed, under the key WallpaperListFragment
			// reads in onCreate.
			bundle.putSerializable("WallpaperFrag_data", WallpaperData.categories.get(0).wallpapers);
			fragment.setArguments(bundle);
			((MainActivity)this.getActivity()).showFragment(fragment, "wallpaper", true, 2, this.getString(R.string.drawer_wallpaper));
		} else {
			this.progressSpinner.setVisibility(View.VISIBLE);
			ThemeApp.loadWallpapers();
			// Check again for the loaded wallpapers after a delay
			RetryRunnable retryRunnable = new RetryRunnable(this);
			handler.postDelayed(retryRunnable, 5000L);
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// A retry check still pending must not run once this screen is gone.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The spinner belongs to the activity, so it is hidden here so that it does not stay shown
		// over the next screen.
		this.progressSpinner.setVisibility(View.GONE);
	}
}
