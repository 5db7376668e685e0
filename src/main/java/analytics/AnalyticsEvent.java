package analytics;

import android.os.Bundle;

/**
 * An event for every analytics sink: Firebase and CleverTap read its name and parameters, and as a
 * ValueEvent Facebook logs it too, with the value when there is one. The four-argument form is
 * the "added to favourites" event (Facebook's wishlist event with content, type and currency).
 */
public class AnalyticsEvent extends BaseEvent implements ValueEvent {
    static final String ADDED_TO_WISHLIST = "fb_mobile_add_to_wishlist";
    static final String PARAM_CONTENT = "fb_content";
    static final String PARAM_CONTENT_TYPE = "fb_content_type";
    static final String PARAM_CURRENCY = "fb_currency";

    private final Double value;

    public AnalyticsEvent(String name) {
        super(name);
        this.value = null;
    }

    public AnalyticsEvent(String title, String type, String currency, Number price) {
        super(ADDED_TO_WISHLIST);
        builder.putString(PARAM_CONTENT, title);
        builder.putString(PARAM_CONTENT_TYPE, type);
        builder.putString(PARAM_CURRENCY, currency);
        this.value = price == null ? null : price.doubleValue();
    }

    @Override
    public Double getDouble() {
        return value;
    }

    /** The name Facebook logs the event under. */
    @Override
    public String getString() {
        return getName();
    }

    @Override
    public Bundle getValueBundle() {
        return getBundle();
    }
}
