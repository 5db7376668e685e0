/*
 * Background API task that builds autocomplete suggestions for a query. fetch adds remote
 * suggestions from the search service when the query is not blank, then adds local section names
 * from DataStore. An EmptySuggestionItem goes between the two groups whenever local results exist.
 * Each raw result is wrapped in a suggestion item type for display.
 */
package search;

import app.catalog.Section;
import app.history.DataStore;
import app.network.ResponseUtils;
import app.suggest.AutocompleteSuggestionItem;
import app.suggest.EmptySuggestionItem;
import app.suggest.StringSuggestionItem;
import app.task2.ApiTask;
import app.util2.StringUtils;
import search.count.AutocompleteRequest;
import network.ApiClientProvider;
import nb.ConnectionContext;
import util.ListUtils;
import feed.FeedRequestDefaults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

public class AutocompleteLoader extends ApiTask {
    private AutocompleteRequest request;

    public AutocompleteLoader(ConnectionContext context, AutocompleteRequest request) {
        super(context);
        this.request = request;
    }

    @Override
    protected List fetch() throws IOException, ErrorResponseException {
        String query = request.getQuery();
        List result = new ArrayList();

        // A blank query skips the network call; local suggestions are still searched with the same
        // query.
        if (StringUtils.isNotBlank(query)) {
            // An IOException or error response here escapes fetch before the local search runs, so
            // no partial list is returned.
            result.addAll(this.fetchRemoteSuggestions(this.request, query));
        }

        List localSuggestions = searchLocalSuggestions(query);
        // The separator is added only when local results exist. For example, 2 remote and 3 local
        // results give 6 entries, while 0 local results give just the remote ones.
        if (ListUtils.isNotEmpty(localSuggestions)) {
            result.add(new EmptySuggestionItem());
            result.addAll(localSuggestions);
        }

        return result;
    }

    private List fetchRemoteSuggestions(AutocompleteRequest request, String query)
            throws IOException, ErrorResponseException {
        // Sends latitude, longitude and query; an error response throws instead of returning a body.
        List<AutocompleteSuggestion> items = (List) ResponseUtils.getBodyOrThrow(ApiClientProvider.getInstance().getApiCallFactory().getSearchService()
                .getSearchAutocomplete(request.getLatitude(), request.getLongitude(), query, FeedRequestDefaults.getDefaults()).execute());
        List itemList = new ArrayList();
        // An empty result list yields an empty item list.
        if (ListUtils.isNotEmpty(items)) {
            for (AutocompleteSuggestion suggestion : items) {
                itemList.add(new AutocompleteSuggestionItem(suggestion));
            }
        }
        return itemList;
    }

    /**
     * Wraps each returned Section's name in a plain string suggestion.
     */
    private List searchLocalSuggestions(String query) {
        List items = DataStore.getInstance().searchSuggestions(query, 3);
        List suggestionItems = new ArrayList();
        if (ListUtils.isNotEmpty(items)) {
            for (Section item : (List<Section>) items) {
                suggestionItems.add(new StringSuggestionItem(item.getName()));
            }
        }
        return suggestionItems;
    }
}
