/*
 * Records a submitted query, stored lower-cased under query; a null query throws.
 */
package search.events;

public class SearchSubmittedEvent extends SearchEvent {

    public SearchSubmittedEvent( String query ) {
        super("search_submitted");
        builder.put( "query", query.toLowerCase() );
    }
}
