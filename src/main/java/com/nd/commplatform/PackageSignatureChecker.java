package com.nd.commplatform;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Licence check at initialisation: the host app must be an installed, signed package.
 */
public class PackageSignatureChecker {

	public static void check(Context context) throws PackageManager.NameNotFoundException {
		String name = context.getPackageName();
		PackageInfo info = context.getPackageManager().getPackageInfo(name, PackageManager.GET_SIGNATURES);
		if (info.signatures == null || info.signatures.length == 0) {
			throw new PackageManager.NameNotFoundException(name + " is not signed");
		}
	}
}
