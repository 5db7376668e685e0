/*
 * Analytics event for a brand picked in search, storing the brand id as decimal text together with
 * its name.
 */
package search.events;

public class BrandSelectedEvent extends SearchEvent {

    public  BrandSelectedEvent( final long id, final String name ) {
        super( "search_brand_selection" );
        builder.put( "brand_id", String.valueOf( id ) );
        builder.put( "brand_name", name );
    }
}
