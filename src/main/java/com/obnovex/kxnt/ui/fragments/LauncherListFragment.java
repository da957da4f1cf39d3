/*
 * Shows the known launchers as cards in a grid and opens ApplyActivity for the card tapped.
 * Titles, package names and icons come from three parallel resource arrays, so entry i of each
 * array describes the same launcher. onViewCreated fills the cards list, which feeds the adapter
 * and is also read back by position in onItemClick, so both must keep the same order.
 */
package com.obnovex.kxnt.ui.fragments;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.ApplyActivity;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;
import com.obnovex.kxnt.ui.fragments.adapter.CardClickListener;
import com.obnovex.kxnt.ui.fragments.adapter.LauncherAdapter;
import com.obnovex.kxnt.ui.fragments.adapter.LauncherCard;
import com.obnovex.kxnt.ui.util.AppUtils;

import java.util.ArrayList;

public final class LauncherListFragment extends Fragment implements CardClickListener
{
	RecyclerView recyclerView;
	final ArrayList<LauncherCard> cards = new ArrayList<>();

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_launcher_list, container, false);
	}

	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		String[] titles = this.getResources().getStringArray(R.array.launcher_titles);
		String[] packages = this.getResources().getStringArray(R.array.launcher_packages);
		TypedArray icons = this.getResources().obtainTypedArray(R.array.launcher_card_icons);
		this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		this.recyclerView.setHasFixedSize(true);
		// The grid's column count comes from an integer resource, not from the ColumnPrefs setting
		// used by the wallpaper list.
		this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), this.getResources().getInteger(R.integer.column_count_card_launcher)));

		// Installed launchers are listed first, the rest after them
		this.cards.clear();
		int i;
		for (i = 0; i < titles.length; ++i) {
			// A launcher counts as installed only when its status string equals the installed
			// string resource. The shared index i keeps icon i with title i, and an undefined icon
			// entry yields -1.
			if (AppUtils.getInstallStatus(this.getActivity(), packages[i]).equals(this.getString(R.string.installed))) {
				LauncherCard card = new LauncherCard(titles[i], icons.getResourceId(i, -1), true);
				this.cards.add(card);
			}
		}

		for (i = 0; i < titles.length; ++i) {
			if (!AppUtils.getInstallStatus(this.getActivity(), packages[i]).equals(this.getString(R.string.installed))) {
				LauncherCard card = new LauncherCard(titles[i], icons.getResourceId(i, -1), false);
				this.cards.add(card);
			}
		}

		LauncherAdapter adapter = new LauncherAdapter(this.getActivity());
		adapter.items.clear();
		adapter.items.addAll(this.cards);
		adapter.notifyDataSetChanged();
		adapter.listener = this;
		this.recyclerView.setAdapter(adapter);
		// Recycled only after every getResourceId call, because a TypedArray must not be read once
		// it has been recycled.
		icons.recycle();
		this.recyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		YoYo.with(Techniques.SlideInUp).duration(1000L).playOn(this.recyclerView);
	}

	public final void onResume()
	{
		super.onResume();
		AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("launcher").build());
	}

	public final void onItemClick(int position)
	{
		// The title and the installed flag both come from the card at the tapped position and go
		// to ApplyActivity as extras.
		String name = this.cards.get(position).title;
		AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UX", "View Launcher").setLabel(name).build());
		Intent intent = new Intent(this.getActivity(), ApplyActivity.class);
		intent.putExtra("extra_name", name);
		intent.putExtra("extra_installed", this.cards.get(position).installed);
		this.getActivity().startActivity(intent);
	}
}
