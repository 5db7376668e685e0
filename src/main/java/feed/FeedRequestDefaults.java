package feed;

/**
 * Request values the app sends with every search call. getDefaults() is the qponUseTypes
 * parameter: the coupon use types this app can show (those QponSync accepts), comma-separated,
 * so the server leaves out coupons the app could not open.
 */
public final class FeedRequestDefaults {

    private static final int[] SUPPORTED_USE_TYPES = {0, 1, 2, 4, 5, 6, 7, 8, 9, 12, 13, 14, 15};

    private static final String DEFAULTS = join(SUPPORTED_USE_TYPES);

    private FeedRequestDefaults() {
    }

    public static String getDefaults() {
        return DEFAULTS;
    }

    private static String join(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
