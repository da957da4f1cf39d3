// Shrunk name of AndroidViewAnimations' animation composer: c is the duration in ms, a(view) plays
// the technique on the view through the served library.
package com.daimajia.a.a;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class d_2 {
	final b_2 technique;
	public long c = 1000;

	d_2(b_2 technique) {
		this.technique = technique;
	}

	public void a(View view) {
		YoYo.with(Techniques.valueOf(technique.name())).duration(c).playOn(view);
	}
}
