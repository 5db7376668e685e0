package analytics;

/** A comment action in a newspaper; source says where it came from. */
public class CommentEvent extends LeafletEvent {
    public CommentEvent(String publisherName, String title, long newspaperId, String source) {
        super("leaflet_comment", publisherName, title, newspaperId);
        builder.put("source", source);
    }
}
