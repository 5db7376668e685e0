/*
 * Analytics event for use of the search category filter, storing the category id as text and its
 * title.
 */
package search.events;

public class CategoryFilterEvent extends SearchEvent {

    /**
     * The unfiltered case is sent as id -1 with the name "all".
     */
    public CategoryFilterEvent() {
        this( -1L, "all" );
    }

    public  CategoryFilterEvent(long categoryId, String categoryTitle ) {
        super( "search_category_filter_use" );
        builder.put( "category_id", String.valueOf( categoryId ) );
        builder.put( "category_name", categoryTitle );
    }
}
