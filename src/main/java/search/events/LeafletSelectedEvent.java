/*
 * Analytics event for a leaflet picked in search, storing the leaflet and brand ids as decimal
 * text, the titles as given, and the start date as text.
 */
package search.events;

import common.DateFormatter;

import java.util.Date;

public class LeafletSelectedEvent extends SearchEvent {

    public LeafletSelectedEvent(final long id, final String title, final Date startDate, final long brandId, final String brandName ) {
        super( "search_leaflet_selection" );
        builder.put( "leaflet_id", String.valueOf( id ) );
        builder.put( "leaflet_title", title );
        // The date is turned to text by the shared DateFormatter, not by String.valueOf.
        builder.put( "start_date", DateFormatter.format( startDate ) );
        builder.put( "brand_id", String.valueOf( brandId ) );
        builder.put( "brand_name", brandName );
    }
}
