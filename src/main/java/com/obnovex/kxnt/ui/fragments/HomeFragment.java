/*
 * Home screen that shows a grid of cards built from resource arrays, with a header view attached
 * above the list. When the home_small_cards integer is 1, small cards come first, and a two-column
 * grid gets each card's span from HomeSpanSizeLookup, which reads this fragment's cards list.
 * Otherwise a plain grid with the configured column count is used. Card clicks come back through
 * onItemClick, which maps the position onto a fixed set of store or link actions. Each resume logs
 * an open event and posts a delayed icon animation, which is removed again on pause or when the
 * view is destroyed.
 */
package com.obnovex.kxnt.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;
import com.obnovex.kxnt.ui.fragments.adapter.CardAdapter;
import com.obnovex.kxnt.ui.fragments.adapter.CardClickListener;
import com.obnovex.kxnt.ui.fragments.adapter.CardItem;
import com.obnovex.kxnt.ui.muzei.MuzeiSettings;
import com.obnovex.kxnt.ui.util.AppUtils;

import java.util.ArrayList;

public final class HomeFragment extends Fragment implements CardClickListener {

	CardAdapter adapter;
	/**
	 * Read by HomeSpanSizeLookup by position, so its order must match the adapter's items; both
	 * are filled from the same list in onViewCreated.
	 */
	final ArrayList<CardItem> cards = new ArrayList<>();
	Runnable animator;
	Handler handler;
	RecyclerView recyclerView;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public final void onViewCreated(final View view, final Bundle inState) {
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setHasFixedSize(true);
		RecyclerViewHeader header = (RecyclerViewHeader) view.findViewById(R.id.header);
		// Icon arrays are read as TypedArrays so that resource ids can be taken by index; all
		// three are recycled at the end of this method.
		TypedArray smallCardIcon = getResources().obtainTypedArray(R.array.home_small_button_image);
		String[] smallCardTitles = getResources().getStringArray(R.array.home_small_title);
		TypedArray icons = getResources().obtainTypedArray(R.array.home_image);
		TypedArray ids = getResources().obtainTypedArray(R.array.home_button_image);
		String[] titles = getResources().getStringArray(R.array.home_title);
		// The fragment instance and this field outlive a destroyed view, so without clearing, each
		// new view would add every card again.
		cards.clear();
		if (getResources().getInteger(R.integer.home_small_cards) == 1) {
			for (int i = 0; i < smallCardTitles.length; i++) {
				// -1 is the fallback when an index has no resource. Example: with 2 small titles
				// and 4 titles, the list holds 6 cards, with the small ones at positions 0 and 1.
				CardItem currentItem = new CardItem(smallCardTitles[i], smallCardIcon.getResourceId(i, -1));
				cards.add(currentItem);
			}
		}
		for (int i = 0; i < titles.length; i++) {
			CardItem currentItem = new CardItem(titles[i], icons.getResourceId(i, -1), ids.getResourceId(i, -1));
			cards.add(currentItem);
		}
		adapter = new CardAdapter(getActivity());
		adapter.items.clear();
		adapter.items.addAll(cards);
		adapter.notifyDataSetChanged();
		if (getResources().getInteger(R.integer.home_small_cards) == 1) {
			// Two columns. HomeSpanSizeLookup gives a single-span card one column and any other
			// card column_count_card_home_small columns; if that value is 2, such a card fills a
			// whole row.
			GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);
			lm.setSpanSizeLookup(new HomeSpanSizeLookup(this));
			recyclerView.setLayoutManager(lm);
		} else {
			// Without small cards every card takes one span, so column_count_card_home alone sets
			// how many cards fit in a row.
			recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_card_home)));
		}
		// Attach the header to the list; only vertical linear, grid and staggered layouts are supported
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager == null) {
			throw new IllegalStateException("Be sure to call RecyclerViewHeader constructor after setting your RecyclerView's LayoutManager.");
		}
		// The class is compared exactly, so subclasses of the linear or grid managers are
		// rejected, while any subclass of the staggered manager passes.
		if (layoutManager.getClass() != LinearLayoutManager.class && layoutManager.getClass() != GridLayoutManager.class
				&& !(layoutManager instanceof StaggeredGridLayoutManager)) {
			throw new IllegalArgumentException("Currently RecyclerViewHeader supports only LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager.");
		}
		// GridLayoutManager extends LinearLayoutManager, so both grids built above take this
		// branch and pass, since they are vertical by default.
		if (layoutManager instanceof LinearLayoutManager) {
			if (((LinearLayoutManager) layoutManager).getOrientation() != LinearLayoutManager.VERTICAL) {
				throw new IllegalArgumentException("Currently RecyclerViewHeader supports only VERTICAL orientation LayoutManagers.");
			}
		} else if (layoutManager instanceof StaggeredGridLayoutManager
				&& ((StaggeredGridLayoutManager) layoutManager).getOrientation() != StaggeredGridLayoutManager.VERTICAL) {
			throw new IllegalArgumentException("Currently RecyclerViewHeader supports only VERTICAL orientation StaggeredGridLayoutManagers.");
		}
		// The header gets the list, its attached flag and the manager's reverse-layout setting before
		// alignment and then header setup run. The setting is false for any manager that is not
		// linear or staggered.
		header.recyclerView = recyclerView;
		header.attached = true;
		RecyclerView.LayoutManager attachedManager = recyclerView.getLayoutManager();
		header.reversed = attachedManager instanceof LinearLayoutManager
				? ((LinearLayoutManager) attachedManager).getReverseLayout()
				: attachedManager instanceof StaggeredGridLayoutManager
				? ((StaggeredGridLayoutManager) attachedManager).getReverseLayout() : false;
		header.setupAlignment(recyclerView);
		header.setupHeader(recyclerView);
		adapter.clickListener = this;
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// Recycling happens only after every getResourceId call, because reading a TypedArray
		// after recycle throws.
		icons.recycle();
		smallCardIcon.recycle();
		ids.recycle();
	}

	/**
	 * Each time onResume runs, it logs the open event and schedules the icon animation 500 ms later on a
	 * new Handler.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		// Get tracker.
		AnalyticsApp.getInstance()
				.getTracker(TrackerId.APP)
				.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("home").build());
		// onPause has already removed the previous callback, so only this new runnable is pending
		// on the fresh Handler.
		handler = new Handler();
		animator = new IconAnimationRunnable(this);
		handler.postDelayed(animator, 500);
	}

	/**
	 * Cancels the pending animation. The null check covers the case where onResume never ran.
	 */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if (handler != null)
			handler.removeCallbacks(animator);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stops the animation from running while the screen is paused; onDestroyView removes the
		// same runnable again, which does no harm.
		if (handler != null)
			handler.removeCallbacks(animator);
	}

	@Override
	public final void onItemClick(final int position) {
		AnalyticsApp.getInstance()
				.getTracker(TrackerId.APP)
				.send(new HitBuilders.EventBuilder("UX", "Home Card").setLabel(Integer.toString(position)).build());
		// Example: with home_small_cards 0, position 0 becomes item 2, the first link case; with
		// the flag on, positions map straight onto cases 0 and 1 for the first two cards.
		int item = position;
		// Without the small cards the first two positions are skipped
		boolean withoutSmallCards = (getResources().getInteger(R.integer.home_small_cards) == 0);
		if (withoutSmallCards) item = position + 2;
		Intent intent;
		// Items above 5 match no case and do nothing, though the event above has already recorded
		// the raw position.
		switch (item) {
			case 0:
				// getInstallStatus returns a string that is compared with the installed resource,
				// so the two wordings must stay equal. If they match, MuzeiSettings opens;
				// otherwise the app's store page opens.
				if (AppUtils.getInstallStatus(getActivity(), "net.nurik.roman.muzei").equals(getActivity().getString(R.string.installed))) {
					startActivity(new Intent(getActivity(), MuzeiSettings.class));
				} else {
					intent = new Intent(Intent.ACTION_VIEW)
							.setData(Uri.parse("https://play.google.com/store/apps/details?id=net.nurik.roman.muzei"));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
					}
				}
				break;
			case 1:
				// Uses the package name read at run time, so the store page always belongs to the
				// build that is running.
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id=" + getActivity().getPackageName()));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
				}
				break;
			case 2:
				// Cases 2 to 5 open home_link1 to home_link4 in order, and each shows the same
				// playstore snackbar if no activity can take the link.
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse(getString(R.string.home_link1)));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
				}
				break;
			case 3:
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse(getString(R.string.home_link2)));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
				}
				break;
			case 4:
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse(getString(R.string.home_link3)));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
				}
				break;
			case 5:
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse(getString(R.string.home_link4)));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Snackbar.make(getView(), getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
