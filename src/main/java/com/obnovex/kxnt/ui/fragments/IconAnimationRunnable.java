package com.obnovex.kxnt.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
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
		d_2 firstAnim = c_2.a(b_2.DropOut);
		firstAnim.c = 500;
		firstAnim.a(one);
		d_2 secondAnim = c_2.a(b_2.DropOut);
		secondAnim.c = 1000;
		secondAnim.a(two);
		d_2 thirdAnim = c_2.a(b_2.DropOut);
		thirdAnim.c = 1500;
		thirdAnim.a(three);
		d_2 fourthAnim = c_2.a(b_2.DropOut);
		fourthAnim.c = 2000;
		fourthAnim.a(four);
	}

}
