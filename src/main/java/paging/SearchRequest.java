package paging;

/**
 * A page of search results: the search's load parameters (a SearchLoadParams) and the page index.
 */
public class SearchRequest extends PageRequest {

    public SearchRequest(Object params, int page) {
        super(params, page);
    }
}
