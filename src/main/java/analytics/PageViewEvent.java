package analytics;

/** A labelled page (such as an ad page) of a newspaper was shown; pageIndex counts from 0. */
public class PageViewEvent extends LeafletEvent {
    public PageViewEvent(String publisherName, String title, long newspaperId, String label, int pageIndex) {
        super("leaflet_page_view", publisherName, title, newspaperId);
        builder.put("label", label);
        builder.put("page_index", String.valueOf(pageIndex));
    }
}
