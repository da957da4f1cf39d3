// Shrunk name of material-dialogs' MaterialDialog, as the app calls it: the dialog that k builds.
package com.afollestad.materialdialogs;

public class f extends MaterialDialog {
	f(MaterialDialog.Builder builder) {
		super(builder);
	}
}
