package search.events;

public class SearchSubmittedEvent extends SearchEvent {

    public SearchSubmittedEvent( String query ) {
        super("search_submitted");
        // query must be non-null; lower-casing makes case variants log the same.
        params.put( "query", query.toLowerCase() );
    }
}
