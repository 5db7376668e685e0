package common;

import android.content.Context;
import android.content.res.Configuration;

/** How many newspaper pages fit side by side: two on a large screen in landscape, else one. */
public final class ColumnCalculator {

    private static final int LARGE_SCREEN_DP = 600;

    private ColumnCalculator() {
    }

    public static int columnCount(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        boolean landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        return landscape && configuration.smallestScreenWidthDp >= LARGE_SCREEN_DP ? 2 : 1;
    }
}
