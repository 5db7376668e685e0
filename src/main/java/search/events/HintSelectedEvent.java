/*
 * Records a chosen search hint, stored lower-cased under query; a null phrase throws.
 */
package search.events;

public class HintSelectedEvent extends SearchEvent {


    public HintSelectedEvent( String phrase ) {
        super("search_hint_selected");
        builder.put( "query", phrase.toLowerCase() );
    }
}
