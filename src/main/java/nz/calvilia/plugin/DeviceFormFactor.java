package nz.calvilia.plugin;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceFormFactor {
    // Minimum smallest-width in dp at which this is a tablet
    private static final int MINIMUM_TABLET_WIDTH_DP = 600;
    /**
     * Cached for the process lifetime; a configuration change such as a fold or resize is never
     * re-read. Unsynchronized, so concurrent first calls may both compute, harmlessly.
     */
    private static Boolean sIsTablet = null;

    /**
     * Returns whether this device is a tablet. The result is computed once and cached.
     *
     * @param context
     *            the application context.
     * @return true if the smallest screen width is at least
     *         MINIMUM_TABLET_WIDTH_DP; false otherwise.
     */
    public static boolean isTablet(Context context) {
        if (sIsTablet == null) {
            Configuration configuration = context.getResources()
                    .getConfiguration();
            // Smallest width ignores orientation, so rotating never flips the result; exactly 600
            // counts as tablet.
            sIsTablet = configuration.smallestScreenWidthDp >= MINIMUM_TABLET_WIDTH_DP;
        }
        return sIsTablet;
    }
}
