/*
 * Shows a placeholder screen while data loads. It keeps the activity's shared progress spinner
 * visible while the fragment is resumed, hides it when paused, and sends an open event on each
 * resume.
 */
package com.obnovex.kxnt.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;

public final class LoadingFragment extends Fragment {
    ProgressBar progressSpinner;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The spinner is looked up in the activity's view rather than this fragment's layout, so
        // it is the same spinner that RetryFragment shows and hides.
        this.progressSpinner = (ProgressBar)this.getActivity().findViewById(R.id.base_progressSpinner);
        this.progressSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.progressSpinner.setVisibility(View.VISIBLE);
        AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UI", "open").setLabel("loading").build());
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.progressSpinner.setVisibility(View.INVISIBLE);
    }
}
