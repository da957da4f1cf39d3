// Shrunk names of material-dialogs' MaterialDialog.Builder, as the app calls them; each hands on to
// the served library.
package com.afollestad.materialdialogs;

import android.content.Context;

public class k extends MaterialDialog.Builder {
	public k(Context context) {
		super(context);
	}

	public k a(CharSequence title) {
		title(title);
		return this;
	}

	public k a(CharSequence[] items) {
		items(items);
		return this;
	}

	public k b(CharSequence content) {
		content(content);
		return this;
	}

	public k a(int selectedIndex, final q callback) {
		itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> callback.a((f) dialog, which));
		return this;
	}

	/** Runs the callback when the positive button is pressed. */
	public k a(l callback) {
		onPositive(callback);
		return this;
	}

	public k c(CharSequence positiveText) {
		positiveText(positiveText);
		return this;
	}

	/** Sets the theme: ae.a light, ae.b dark. */
	public k f(int theme) {
		theme(theme == ae.a ? Theme.LIGHT : Theme.DARK);
		return this;
	}

	public f h() {
		return new f(this);
	}
}
