// Stand-in for the RecyclerViewHeader library (not served): a layout laid over the top of a list
// that keeps the first row's room free and scrolls away with the list.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class RecyclerViewHeader extends LinearLayout {
	public RecyclerView recyclerView;
	/** Whether the list lays out in reverse, with the header at its bottom. */
	public boolean reversed;
	public boolean attached;

	public RecyclerViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Puts the header at the list's start edge inside their shared FrameLayout. */
	public void setupAlignment(RecyclerView recycler) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.gravity = reversed ? Gravity.BOTTOM : Gravity.TOP;
		setLayoutParams(params);
	}

	/** Leaves the header's height free before the first row and moves the header with the scroll. */
	public void setupHeader(RecyclerView recycler) {
		recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				if (attached && isFirstRow(parent, parent.getChildAdapterPosition(view))) {
					int height = getMeasuredHeight();
					outRect.top = reversed ? 0 : height;
					outRect.bottom = reversed ? height : 0;
				}
			}
		});
		recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView list, int dx, int dy) {
				int offset = list.computeVerticalScrollOffset();
				setTranslationY(reversed ? offset : -offset);
			}
		});
		addOnLayoutChangeListener((v, l, t, r, bottom, ol, ot, or, oldBottom) -> {
			if (bottom - t != oldBottom - ot) {
				recyclerView.invalidateItemDecorations();
			}
		});
	}

	static boolean isFirstRow(RecyclerView list, int position) {
		RecyclerView.LayoutManager manager = list.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			GridLayoutManager grid = (GridLayoutManager) manager;
			return position >= 0 && grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
		}
		return position == 0;
	}
}
