package com.obnovex.kxnt.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.obnovex.kxnt.ui.R;

final class IconAnimationRunnable implements Runnable {
	final HomeFragment fragment;

	IconAnimationRunnable(final HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Posted 500 ms after onResume and cancelled in onDestroyView and onPause. The icons are looked up again on each
		// run.
		ImageView one = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_1);
		ImageView two = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_2);
		ImageView three = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_3);
		ImageView four = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_4);
		one.setVisibility(View.VISIBLE);
		two.setVisibility(View.VISIBLE);
		three.setVisibility(View.VISIBLE);
		four.setVisibility(View.VISIBLE);
		// Drop the icons in one after another
		YoYo.with(Techniques.DropOut).duration(500).playOn(one);
		YoYo.with(Techniques.DropOut).duration(1000).playOn(two);
		YoYo.with(Techniques.DropOut).duration(1500).playOn(three);
		YoYo.with(Techniques.DropOut).duration(2000).playOn(four);
	}

}
