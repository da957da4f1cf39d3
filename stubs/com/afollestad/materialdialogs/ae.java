// Shrunk name of material-dialogs' Theme, as the app passes it to k.f(int).
package com.afollestad.materialdialogs;

public final class ae {
	public static final int a = 0;
	public static final int b = 1;
}
