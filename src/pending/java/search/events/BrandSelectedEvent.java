package search.events;

public class BrandSelectedEvent extends SearchEvent {

    public  BrandSelectedEvent( final long id, final String name ) {
        super( "search_brand_selection" );
        // The id is stored as its decimal string, e.g. 42 becomes "42".
        params.put( "brand_id", String.valueOf( id ) );
        params.put( "brand_name", name );
    }
}
