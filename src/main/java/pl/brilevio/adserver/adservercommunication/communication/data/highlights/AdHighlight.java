/*
 * Immutable record of one highlight ad: its id, tracking URLs, numeric type, the page it follows,
 * and a properties object whose concrete class goes with the type. It carries no Gson annotations
 * or Parcel support and is filled only through its constructor.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights;

import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls;

/**
 * A highlight ad shown after a given page; built by AdHighlightDeserializer, which picks the
 * properties class from the type.
 */
public final class AdHighlight {

    private final String id;
    private final TrackingUrls trackingUrls;
    private final int type;
    private final int afterPage;
    /**
     * Declared as the base class, so a caller must cast to the class that matches type, such as
     * GraphicalFormatProperties for type 9.
     */
    private final AdHighlightProperties properties;

    public AdHighlight(String id, TrackingUrls trackingUrls, int type, int afterPage, AdHighlightProperties properties) {
        this.id = id;
        this.trackingUrls = trackingUrls;
        this.type = type;
        this.afterPage = afterPage;
        this.properties = properties;
    }

    public String getId() {
        return id;
    }

    public TrackingUrls getTrackingUrls() {
        return trackingUrls;
    }

    public int getType() {
        return type;
    }

    public int getAfterPage() {
        return afterPage;
    }

    public AdHighlightProperties getProperties() {
        return properties;
    }
}
