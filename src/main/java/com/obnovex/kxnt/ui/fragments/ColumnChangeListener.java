/*
 * Handles the choice made in the column-count dialog opened by WallpaperListFragment. It records
 * the chosen index as an analytics event and stores the matching column count through ColumnPrefs.
 * It then detaches and reattaches the fragment tagged "wallpaper", so that fragment's
 * onViewCreated rebuilds its layout from the new count, and finally dismisses the dialog.
 */
package com.obnovex.kxnt.ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.obnovex.kxnt.ui.AnalyticsApp;
import com.obnovex.kxnt.ui.TrackerId;
import com.obnovex.kxnt.ui.util.ColumnPrefs;

final class ColumnChangeListener implements MaterialDialog.ListCallbackSingleChoice {
    final WallpaperListFragment owner;

    ColumnChangeListener(WallpaperListFragment fragment){
        this.owner = fragment;
    }

    @Override
    public final boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        AnalyticsApp.getInstance().getTracker(TrackerId.APP).send(new HitBuilders.EventBuilder("UX", "Wallpaper Column Change").setLabel(Integer.toString(which)).build());

        // Maps the dialog index to a column count: index 0 gives 1, index 1 gives 2, and any other
        // index, such as 2, gives 3.
        if (which == 0)
            ColumnPrefs.setColumnCount(this.owner.getActivity(), 1);
        else if (which == 1)
            ColumnPrefs.setColumnCount(this.owner.getActivity(), 2);
        else
            ColumnPrefs.setColumnCount(this.owner.getActivity(), 3);

        // Detach and re-attach the wallpaper fragment to rebuild it with the new column count
        Fragment wallpaperFragment = this.owner.getFragmentManager().findFragmentByTag("wallpaper");
        FragmentTransaction transaction = this.owner.getFragmentManager().beginTransaction();
        transaction.detach(wallpaperFragment);
        transaction.attach(wallpaperFragment);
        transaction.commit();

        dialog.dismiss();
        return true;
    }
}
