/*
 * Lists wallpapers in a one-, two- or three-column view and opens WallpaperFullActivity for the
 * wallpaper tapped. The list arrives as a serialized argument and is read once in onCreate. The
 * column count is read from ColumnPrefs each time the view is built. The Columns menu item opens a
 * dialog whose ColumnChangeListener saves a new count and reattaches this fragment, which makes
 * onViewCreated run again.
 */
package com.obnovex.kxnt.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.R;
import com.obnovex.kxnt.ui.TrackerId;
import com.obnovex.kxnt.ui.WallpaperFullActivity;
import com.obnovex.kxnt.ui.core.wallpaper.Wallpaper;
import com.obnovex.kxnt.ui.fragments.adapter.CardClickListener;
import com.obnovex.kxnt.ui.fragments.adapter.WallpaperAdapter;
import com.obnovex.kxnt.ui.util.ColumnPrefs;
import com.obnovex.kxnt.ui.util.ThemeUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class WallpaperListFragment extends Fragment implements CardClickListener {
    RecyclerView recyclerView;
    /**
     * The same list is handed to WallpaperAdapter, and onItemClick indexes it by the clicked
     * position and casts each element to Wallpaper.
     */
    private ArrayList wallpapers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate on configuration changes, so the list read below is
        // kept rather than read again.
        this.setRetainInstance(true);
        this.setHasOptionsMenu(true);
        // Arguments holding the list under this key must be set before the fragment is created;
        // with no arguments, getArguments returns null and this line throws.
        this.wallpapers = (ArrayList) this.getArguments().getSerializable("WallpaperFrag_data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);

        // A stored count of 1 gives a plain vertical list, 2 a two-column grid, and any other
        // value falls back to three columns.
        if (ColumnPrefs.getColumnCount(this.getActivity()) == 1)
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        else if (ColumnPrefs.getColumnCount(this.getActivity()) == 2)
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        else
            this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));

        // A new adapter is built on each view creation, so a column change recreates it together
        // with the layout manager.
        WallpaperAdapter adapter = new WallpaperAdapter(this.getActivity(), this.wallpapers);
        adapter.listener = this;
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        YoYo.with(Techniques.SlideInUp).duration(1000L).playOn(this.recyclerView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("wallpaper").build());
    }

    @Override
    public final void onItemClick(int position) {
        AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UX", "View Wallpaper").setLabel(((Wallpaper) this.wallpapers.get(position)).name).build());
        // Stop the image loader's running tasks before opening the full view
        ImageLoader.getInstance().stop();
        Intent intent = new Intent(this.getActivity(), WallpaperFullActivity.class);
        intent.putExtra("wallpaper_activity_data", (Serializable) this.wallpapers.get(position));
        this.startActivity(intent);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.getActivity().getMenuInflater().inflate(R.menu.wall_menu, menu);
        MenuItem columnsItem = menu.findItem(R.id.menu_item_columns);
        // Keeps the columns item in the action bar instead of the overflow menu.
        columnsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The item is matched by its displayed title, so the dialog opens only if the menu title
        // reads exactly Columns.
        if (item.getTitle().equals("Columns")) {
            // A selected theme of 0 gives a light dialog, and any other value gives a dark one.
            Theme theme = ThemeUtils.getSelectedTheme(this.getActivity()) == 0 ? Theme.LIGHT : Theme.DARK;
            int selectedIndex;
            // Reverses ColumnChangeListener's mapping so the dialog opens with the current choice
            // checked; for example, a stored 2 checks index 1.
            if (ColumnPrefs.getColumnCount(this.getActivity()) == 1)
                selectedIndex = 0;
            else if (ColumnPrefs.getColumnCount(this.getActivity()) == 2)
                selectedIndex = 1;
            else
                selectedIndex = 2;

            new MaterialDialog.Builder(this.getActivity())
                    .title("Columns")
                    .items(this.getResources().getStringArray(R.array.column_options))
                    .content("Amount of columns to view the wallpapers.")
                    .itemsCallbackSingleChoice(selectedIndex, new ColumnChangeListener(this))
                    .positiveText(this.getString(R.string.okay))
                    .theme(theme)
                    .build()
                    .show();
            result = true;
        } else
            result = super.onOptionsItemSelected(item);

        return result;
    }
}
