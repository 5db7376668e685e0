package analytics;

/**
 * An event inside a newspaper (leaflet) from its viewer: publisher, title and id go along, the id
 * as decimal text.
 */
abstract class LeafletEvent extends BaseEvent {
    LeafletEvent(String name, String publisherName, String title, long newspaperId) {
        super(name);
        builder.put("publisher_name", publisherName);
        builder.put("newspaper_title", title);
        builder.put("newspaper_id", String.valueOf(newspaperId));
    }
}
