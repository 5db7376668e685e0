/*
 * Screen where the user types a search. Each query change cancels the running autocomplete request
 * and starts a new one. Loaded suggestions replace the earlier query suggestions at the top of one
 * adapter, while a city brand task adds entries to the adapter's brand section. Submitting, or
 * picking a text or autocomplete suggestion, posts an event, saves the non-blank query in the
 * background and opens the results screen; picking a brand opens the brand screen instead.
 * `onCreate` wires the adapter, grid and listeners, then starts the empty-query autocomplete and
 * the brand task, both for the cached city.
 */
package pl.brilevio.brilevio.activity.search;

import util.LinkOpener;

import app.search.ui.SearchCallbacks;
import app.search.ui.SearchResultsAdapter;
import search.AutocompleteLoader;
import app.suggest.AutocompleteSuggestionItem;
import app.suggest.EmptySuggestionItem;
import app.suggest.StringSuggestionItem;
import app.util2.StringUtils;
import app.history.DataStore;
import app.loader.CityBrandsTask;
import search.count.AutocompleteRequest;
import search.events.HintSelectedEvent;
import search.events.SearchSubmittedEvent;
import adapters.ItemListAdapter;
import base.BaseActivity;
import events.EventBus;
import nb.ConnectionContext;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.api50.search.AutocompleteProperties;
import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand.BrandActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.activity.search.model.SearchParams;
import pl.brilevio.brilevio.storage.DataStorage;

public class SearchSuggestionsActivity extends BaseActivity implements
        SearchInputView.ActionButtonListener, SearchInputView.SubmitListener {

    protected SearchInputView searchInput;

    private List suggestions = new ArrayList();
    private SearchResultsAdapter suggestionsAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Set when request 8873 returns; the next `onResume` refocuses the input and hides the
     * keyboard once.
     */
    private boolean refreshOnResume;

    /**
     * The autocomplete loader last started, or null before the first query; replaced on every
     * query change.
     */
    private AutocompleteLoader suggestionsTask;
    /**
     * One request object for the activity's lifetime, built with the cached city. Each query
     * change sets its query before a new loader runs it.
     */
    private AutocompleteRequest suggestionsSource;
    EventBus eventBus;

    /**
     * `getFeedType` reads this extra back, falling back to 1.
     */
    public static void start(Context context, int feedType) {
        Intent intent = new Intent(context, SearchSuggestionsActivity.class);
        intent.putExtra("SEARCH_FEED_TYPE", feedType);
        context.startActivity(intent);
    }

    private SearchInputView.QueryChangeListener queryListener = new SearchInputView.QueryChangeListener() {
        // One callback is shared by every loader this listener starts.
        private SuggestionsCallback callback = new SuggestionsCallback();

        @Override
        public void onQueryChanged(String query) {
            getSuggestionsSource(SearchSuggestionsActivity.this).setQuery(query);

            // a newer query replaces the request still running for the previous one
            if (getSuggestionsTask(SearchSuggestionsActivity.this) != null) {
                getSuggestionsTask(SearchSuggestionsActivity.this).cancel(true);
            }

            setSuggestionsTask(SearchSuggestionsActivity.this,
                    new AutocompleteLoader(callback, getSuggestionsSource(SearchSuggestionsActivity.this)));
            // Runs on the thread-pool executor instead of a serial queue.
            getSuggestionsTask(SearchSuggestionsActivity.this)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    };

    private void postQueryEvent(String query) {
        eventBus.post(new HintSelectedEvent(query));
    }

    private class SuggestionsCallback implements ConnectionContext {
        // drops the previous query suggestions, keeps the brand entries and puts the new ones first
        private void mergeSuggestions(List list) {
            List items = getSuggestionsAdapter(SearchSuggestionsActivity.this).getItems();
            // Removing at i shifts later items left, so i steps back to recheck that slot.
            // Example: [S1, S2, B] removes S1 at 0, i goes back and re-reads 0, removes S2 and
            // leaves [B].
            for (int i=0; i<items.size(); i++) {
                Object object = items.get(i);
                if ((object instanceof StringSuggestionItem)
                        || (object instanceof AutocompleteSuggestionItem)
                        || (object instanceof EmptySuggestionItem)) {
                    items.remove(i);
                    i--;
                }
            }

            items.addAll(0, list);
        }

        @Override
        public void onSuccess2(Object result) {
            // The raw list is merged as it is; its items are not checked.
            onSuggestionsLoaded((List) result);
        }

        @Override
        public void onError2(Object error) {
            onSuggestionsFailed((ConnectionException) error);
        }

        public void onSuggestionsLoaded(List list) {
            mergeSuggestions(list);
            // Items were removed and inserted at several places, so the whole adapter is
            // refreshed, then scrolled to the top to show the new suggestions.
            getSuggestionsAdapter(SearchSuggestionsActivity.this).notifyDataSetChanged();
            getLayoutManager(SearchSuggestionsActivity.this).scrollToPositionWithOffset(0, 0);
        }

        public void onSuggestionsFailed(ConnectionException ex) {
        }
    }

    private SearchCallbacks suggestionListener = new SearchCallbacks() {
        @Override
        public void onSuggestionSelected(AutocompleteSuggestion autocomplete) {
            // The suggestion's text is recorded and posted; its id, text, type and count then form
            // the results params.
            String query = autocomplete.getProperties().getText();
            recordQuery(SearchSuggestionsActivity.this, query);
            postSelectedQuery(SearchSuggestionsActivity.this, query);

            AutocompleteProperties properties = autocomplete.getProperties();
            SearchParams searchParams = new SearchParams(properties.getId(), properties.getText(),
                    autocomplete.getType(), properties.getCount());
            SearchResultsActivity.startFromActivity(SearchSuggestionsActivity.this, searchParams, null);
        }

        @Override
        public void onFolderSelected(StringSuggestionItem item) {
            String query = item.getSuggestion();
            postSelectedQuery(SearchSuggestionsActivity.this, query);
            recordQuery(SearchSuggestionsActivity.this, item.getSuggestion());

            // A text pick opens results with its text, no brand and zeros, the same params a typed
            // submit builds.
            SearchParams p = new SearchParams(null, item.getSuggestion(), 0, 0);
            SearchResultsActivity.startFromActivity(SearchSuggestionsActivity.this, p, null);
        }

        @Override
        public void onBrandSelected(View sourceView, BrandSuggestion brand) {
            String brandName = brand.getName();
            // The brand name is posted but, unlike the other picks, not saved to history.
            postSelectedQuery(SearchSuggestionsActivity.this, brandName);

            BrandActivity.createIntent(SearchSuggestionsActivity.this, brand)
                    .withSourceView(sourceView)
                    .start();
        }
    };

    private class BrandSuggestionsCallback implements ConnectionContext {

        @Override
        public void onSuccess2(Object result) {
            onBrandsLoaded((List) result);
        }

        @Override
        public void onError2(Object error) {
            onBrandsFailed((ConnectionException) error);
        }

        public void onBrandsLoaded(List list) {
            // Unchecked view of the raw list; an element that is not a `BrandSuggestion` throws
            // `ClassCastException` in the loop.
            List<BrandSuggestion> suggestions = list;
            for (BrandSuggestion suggestion : suggestions) {
                // The insert position is asked of the adapter again for each brand.
                getSuggestionsAdapter(SearchSuggestionsActivity.this).addBrandSuggestion(suggestion,
                        getSuggestionsAdapter(SearchSuggestionsActivity.this).getBrandSectionStart());
            }
        }

        public void onBrandsFailed(ConnectionException ex) {
        }
    }

    private int getFeedType() {
        if (getIntent().getExtras() != null) {
            // Falls back to 1 both when there are no extras and when the key is absent.
            return getIntent().getExtras().getInt("SEARCH_FEED_TYPE", 1);
        } else {
            return 1;
        }
    }

    private void hideKeyboard() {
        LinkOpener.hideKeyboard(this);
    }

    private void
    saveSearchQuery(String query) {
        // Blank queries are not saved; the store write runs as a task on the thread pool.
        if (StringUtils.isNotBlank(query)) {
            new SaveSearchQueryTask(query, DataStore.getInstance())
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public void onSubmit(String query) {
        eventBus.post(new SearchSubmittedEvent(query));
        saveSearchQuery(query);
        // A typed submit opens results with no brand and zeros for the last two values.
        SearchParams params = new SearchParams(null, query, 0 ,0);
        SearchResultsActivity.startFromActivity(SearchSuggestionsActivity.this, params, null);
        LinkOpener.setKeyboardVisible(this, false); // hiding keyboard when starting results activity
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; the result code and the data are ignored.
        if (requestCode == 8873) {
            refreshOnResume = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LinkOpener.setKeyboardVisible(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            searchInput.getInput().requestFocus();
            // Cleared so the refocus happens only on the first resume after that result.
            refreshOnResume = false;
            // Posted to the input, so the hide runs later on the main thread, after this resume
            // pass and the focus request.
            searchInput.post(this::hideKeyboard);
        }
    }

    @Override
    public void onLeftIconPressed(View leftIcon) {
        LinkOpener.setKeyboardVisible(this, false);
        finish();
    }
    @Override
    public void onRightIconPressed(View rightIcon) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_suggestions_activity);

        ((BrilevioApplication)getApplication()).getComponent().injectSearchSuggestionsActivity(this);

        searchInput = findViewById(R.id.input_view);
        // Read once; both the autocomplete request and the brand task use this city.
        City city = DataStorage.getInstance(this).getCachedCity();

        suggestionsAdapter = new SearchResultsAdapter(this, suggestions, suggestionListener);
        layoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.search_suggestion_columns));
        searchInput.getRecycler().setLayoutManager(layoutManager);
        // The recycler gets the wrapper, while merges and change notifications go to the inner
        // adapter.
        ItemListAdapter wrapperAdapter = new ItemListAdapter(layoutManager, suggestionsAdapter);
        searchInput.getRecycler().setAdapter(wrapperAdapter);

        suggestionsSource = new AutocompleteRequest(city);
        searchInput.setOnQueryChangeListener(queryListener);
        searchInput.setOnActionButtonClickListener(this);
        searchInput.setOnSubmitListener(this);

        // Runs the listener with an empty query so suggestions load before any typing. It needs
        // `suggestionsSource`, which is set above.
        queryListener.onQueryChanged("");

        int feedType = getFeedType();
        // Brand suggestions load once per `onCreate`, alongside the autocomplete.
        new CityBrandsTask(new BrandSuggestionsCallback(), city, feedType)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * These static accessors let the inner and anonymous classes reach the private fields.
     */
    static AutocompleteLoader getSuggestionsTask(SearchSuggestionsActivity activity) {
        return activity.suggestionsTask;
    }

    static AutocompleteRequest getSuggestionsSource(SearchSuggestionsActivity activity) {
        return activity.suggestionsSource;
    }

    static SearchResultsAdapter getSuggestionsAdapter(SearchSuggestionsActivity activity) {
        return activity.suggestionsAdapter;
    }

    static GridLayoutManager getLayoutManager(SearchSuggestionsActivity activity) {
        return activity.layoutManager;
    }

    static void setSuggestionsTask(SearchSuggestionsActivity activity, AutocompleteLoader task) {
        activity.suggestionsTask = task;
    }

    static void recordQuery(SearchSuggestionsActivity activity, String item) {
        // Goes through `saveSearchQuery`, so blank text is skipped.
        activity.saveSearchQuery(item);
    }

    static void postSelectedQuery(SearchSuggestionsActivity activity, String query) {
        activity.postQueryEvent(query);
    }
}
