package search.events;

import util.DateFormatter;

import java.util.Date;

public class LeafletSelectedEvent extends SearchEvent {

    public LeafletSelectedEvent(final long id, final String title, final Date startDate, final long brandId, final String brandName ) {
        super( "search_leaflet_selection" );
        params.put( "leaflet_id", String.valueOf( id ) );
        params.put( "leaflet_title", title );
        // startDate is stored as the DateFormatter text, not as a raw value; ids become decimal
        // strings.
        params.put( "start_date", DateFormatter.format( startDate ) );
        params.put( "brand_id", String.valueOf( brandId ) );
        params.put( "brand_name", brandName );
    }
}
