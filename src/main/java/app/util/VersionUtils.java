package app.util;

import com.velsazo.mijnstucommapp.models.whats_new.Version;

public final class VersionUtils {
    private VersionUtils() {
    }

    /**
     * A missing or empty version is below every minimum.
     */
    public static boolean isAtLeast(String version, String minimum) {
        return version != null && !version.isEmpty() && new Version(version).compareTo(new Version(minimum)) >= 0;
    }
}
