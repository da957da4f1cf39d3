/*
 * About screen with four cards. It inflates the layout, colours each card light or dark according
 * to the selected theme, and routes four buttons to its own onClick. Each button click sends a
 * "UX"/"Button" analytics event with its own label and then opens a fixed web or store address
 * with an ACTION_VIEW intent. Each resume sends a "UI"/"Open" event labelled "about".
 */
package com.obnovex.kxnt.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;
import com.obnovex.kxnt.ui.util.ThemeUtils;

public final class AboutFragment extends Fragment implements View.OnClickListener {

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_about, container, false);
	}

	@Override
	public final void onViewCreated(final View view, final Bundle inState) {
		CardView cardview1 = (CardView) view.findViewById(R.id.cardview1);
		CardView cardview2 = (CardView) view.findViewById(R.id.cardview2);
		CardView cardview3 = (CardView) view.findViewById(R.id.cardview3);
		CardView cardview4 = (CardView) view.findViewById(R.id.cardview4);
		// All four buttons share this fragment as their listener, and onClick tells them apart by
		// view id.
		view.findViewById(R.id.visitbigdxblog).setOnClickListener(this);
		view.findViewById(R.id.visitbigdxthemes).setOnClickListener(this);
		view.findViewById(R.id.followbigdx).setOnClickListener(this);
		view.findViewById(R.id.gplusbigdx).setOnClickListener(this);
		// Theme values 0 and 2 get the light card background; every other value, including ones
		// not defined anywhere, gets the dark one.
		int theme = ThemeUtils.getSelectedTheme(getActivity());
		if (theme == 0 || theme == 2) {
			cardview1.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
			cardview2.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
			cardview3.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
			cardview4.setCardBackgroundColor(getResources().getColor(R.color.cardview_light_background));
		} else {
			cardview1.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			cardview2.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			cardview3.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			cardview4.setCardBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
		}
	}

	/**
	 * Sends a UI "Open" event each time onResume runs, not only when the view is first created.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		// Get tracker.
		AnalyticsApp.getInstance()
				.getTracker(TrackerId.APP)
				.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("about").build());
	}

	@Override
	public final void onClick(final View v) {
		// An id that matches no case is ignored, and no event is sent for it.
		switch (v.getId()) {
			case R.id.visitbigdxblog:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_themeauthor_blog").build());
				startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("http://www.themeauthor.example/")));
				break;
			case R.id.visitbigdxthemes:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_themeauthor_playstore").build());
				// The market: scheme search lists a publisher's apps in whichever store app
				// handles that scheme, rather than in a browser.
				startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://search?q=pub:ThemeAuthor")));
				break;
			case R.id.followbigdx:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("follow_themeauthor").build());
				startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("http://www.twitter.com/themeauthor")));
				break;
			case R.id.gplusbigdx:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("gplus_themeauthor").build());
				startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("https://plus.google.com/+ThemeAuthor/posts")));
				break;
		}
	}

}
