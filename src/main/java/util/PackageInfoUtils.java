package util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoUtils {
    /**
     * The app's version name from its manifest; null when the package can't be read.
     */
    public String getVersionName() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logError("PackageInfoUtils_getVersionName()", e);
            return null;
        }
    }
}
