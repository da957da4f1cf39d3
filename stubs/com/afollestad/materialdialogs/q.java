// Shrunk name of material-dialogs' single-choice callback, as the app calls it.
package com.afollestad.materialdialogs;

public interface q {
	boolean a(f dialog, int which);
}
