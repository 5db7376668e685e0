package analytics;

/** An ad placed in a newspaper was tapped; pageIndex counts from 0. */
public class AdClickEvent extends LeafletEvent {
    public AdClickEvent(String publisherName, String title, long newspaperId, String placementLabel, int pageIndex) {
        super("leaflet_ad_click", publisherName, title, newspaperId);
        builder.put("placement", placementLabel);
        builder.put("page_index", String.valueOf(pageIndex));
    }
}
