// Shrunk name of material-dialogs' button callback, as the app calls it: a(dialog) runs when the
// button it is set on is pressed.
package com.afollestad.materialdialogs;

public abstract class l implements MaterialDialog.SingleButtonCallback {
	public abstract void a(f dialog);

	@Override
	public void onClick(MaterialDialog dialog, DialogAction which) {
		a((f) dialog);
	}
}
