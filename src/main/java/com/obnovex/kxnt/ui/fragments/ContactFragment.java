/*
 * Contact screen with a message field, a floating action button taken from the host activity, and
 * four link views, all routed to one onClick. The button sends a "contact_email" event and opens a
 * chooser for a plain-text send intent. That intent is addressed to the app's email resource, has
 * a subject built from the app name and uses the field's text as body. Each link view logs its own
 * event and opens a URL from string resources through openUrl, which logs any runtime failure
 * instead of crashing. The field is cleared when the view is created and again on stop.
 */
package com.obnovex.kxnt.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;

public final class ContactFragment extends Fragment implements View.OnClickListener {

	FloatingActionButton fab;
	EditText input;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
		return inflater.inflate(R.layout.fragment_contact, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle inState) {
		// The FAB is found through getActivity(), not through the inflated view like the other views.
		fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_contact);
		// A view holds only one click listener, so each new view of this fragment replaces
		// whatever listener the activity's button had before.
		fab.setOnClickListener(this);
		input = (EditText) view.findViewById(R.id.editText);
		input.setText("");
		View webView = view.findViewById(R.id.web_chrome);
		webView.setOnClickListener(this);
		View gplusView = view.findViewById(R.id.social_gplus);
		gplusView.setOnClickListener(this);
		View twitterView = view.findViewById(R.id.social_twitter);
		twitterView.setOnClickListener(this);
		View blogView = view.findViewById(R.id.web_blog);
		blogView.setOnClickListener(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Get tracker.
		AnalyticsApp.getInstance()
				.getTracker(TrackerId.APP)
				.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("contact").build());
	}

	/**
	 * Clears the field again whenever onStop runs, so earlier text does not remain.
	 */
	@Override
	public final void onStop() {
		super.onStop();
		input.setText("");
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.fab_contact:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("contact_email").build());
				String msg = input.getText().toString();
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				// EXTRA_EMAIL takes an array of addresses, hence the one-element array.
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{getActivity().getResources().getString(R.string.app_email)});
				i.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for " + getActivity().getResources().getString(R.string.app_name));
				i.putExtra(Intent.EXTRA_TEXT, msg);
				// createChooser shows the app picker on every send, even when the user has set a
				// default app for this intent.
				getActivity().startActivity(Intent.createChooser(i, "Send eMail.."));
				break;
			case R.id.web_chrome:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_website").build());
				openUrl(getString(R.string.app_website));
				break;
			case R.id.social_twitter:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_twitter").build());
				openUrl(getString(R.string.app_twitter));
				break;
			case R.id.web_blog:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_blog").build());
				openUrl(getString(R.string.app_blog));
				break;
			case R.id.social_gplus:
				AnalyticsApp.getInstance()
						.getTracker(TrackerId.APP)
						.send(new HitBuilders.EventBuilder("UX", "Button").setLabel("visit_gplus").build());
				openUrl(getString(R.string.app_gplus));
				break;
		}
	}

	/**
	 * ActivityNotFoundException is a RuntimeException, so a URL that no installed app can open is
	 * caught here. It is printed and sent to Crashlytics, and the user sees nothing.
	 */
	private void openUrl(final String url) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(url)));
		} catch (RuntimeException e) {
			e.printStackTrace();
			Crashlytics.getInstance().core.logException(e);
		}
	}
}
