/*
 * Records a change of search sort, storing the given type string unchanged.
 */
package search.events;

public class SortChangeEvent extends SearchEvent {

    public SortChangeEvent( final String type ) {
        super( "search_sort_change" );
        builder.put( "sort_type", type );
    }
}
