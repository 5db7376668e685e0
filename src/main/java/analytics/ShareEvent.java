package analytics;

/**
 * How long an ad inserted in a newspaper was watched, in seconds, and whether to the end.
 */
public class ShareEvent extends LeafletEvent {
    public ShareEvent(String publisherName, String title, long newspaperId, String label, long seconds, boolean completed) {
        super("leaflet_ad_watch", publisherName, title, newspaperId);
        builder.put("label", label);
        builder.put("seconds", String.valueOf(seconds));
        builder.putBoolean("completed", completed);
    }
}
