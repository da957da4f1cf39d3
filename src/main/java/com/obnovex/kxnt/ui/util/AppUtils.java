/*
 * Reports whether a package is installed by asking the PackageManager for its info and mapping the
 * not-found exception to the not_installed string.
 */
package com.obnovex.kxnt.ui.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obnovex.kxnt.ui.R;

public final class AppUtils {
	/**
	 * Returns the installed or not_installed string for the package.
	 */
	public static String getInstallStatus(final Context context, final String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return context.getString(R.string.installed);
		} catch (PackageManager.NameNotFoundException e) {
			return context.getString(R.string.not_installed);
		}
	}
}
