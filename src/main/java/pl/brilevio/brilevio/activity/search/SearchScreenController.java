/*
 * Drives a search screen in which typing starts an autocomplete load, and the load's results fill
 * a suggestions list under the search input. Picking a suggestion or folder, or submitting text,
 * writes the value into the input, posts events or records the query, then hides the suggestions.
 * A popup options panel lists sort options. Choosing one reports its sort type to the option
 * listener and posts a sort change event. The constructor only finds views and sets the initial
 * text. initialize() must run before any input, because it creates the popup panel and the results
 * adapter that the listeners and results callback use.
 */
package pl.brilevio.brilevio.activity.search;

import util.LinkOpener;

import search.AutocompleteLoader;
import app.search.ui.SearchCallbacks;
import app.search.ui.SearchResultsAdapter;
import app.history.DataStore;
import app.suggest.StringSuggestionItem;
import app.util.PopupOverlay;
import app.util2.StringUtils;
import events.EventBus;
import events.SortTypes;
import filter.FilterAdapter;
import filter.FilterItemsProvider;
import filter.OnFilterSelectedListener;
import nb.ConnectionContext;
import search.count.AutocompleteRequest;
import search.events.HintSelectedEvent;
import search.events.SortChangeEvent;

import views.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.storage.DataStorage;

public class SearchScreenController {

    protected View optionContainer;

    /**
     * Sort type of the last chosen option, 0 until one is picked. It preselects a row each time
     * the option list is rebuilt.
     */
    private int selectedOptionId;

    protected PopupOverlay optionsPanel;

    protected View panelView;

    protected SearchInputView searchInput;

    private Activity activity;

    private SearchResultsCallback resultsCallback;

    /**
     * Most recent autocomplete task, kept so the next search or cancelSearch() can cancel it. It
     * is null until the first search.
     */
    private AutocompleteLoader searchTask;

    private SearchResultsAdapter suggestionsAdapter;

    /**
     * One request object reused by every search. startSearch overwrites its query before each
     * load.
     */
    private AutocompleteRequest autocompleteSource;

    private QueryHistory historyStore;

    private EventBus eventBus;

    private SuggestionPickListener suggestionListener;

    /**
     * The left icon closes the activity. The right icon hides suggestions and keyboard, rebuilds
     * the option list, then shows the popup created in initialize().
     */
    private SearchInputView.ActionButtonListener actionButtonListener = new SearchInputView.ActionButtonListener() {
        @Override
        public void onLeftIconPressed(View view) {
            getActivity().finish();
        }

        @Override
        public void onRightIconPressed(View view) {
            resetSearchView();
            setupOptionList();
            optionsPanel.show();
        }
    };

    /**
     * Every query change starts a new search with the current text.
     */
    private SearchInputView.QueryChangeListener queryChangeListener = (t) -> startSearch(t);

    private SearchCallbacks suggestionItemListener = new SearchCallbacks() {

        @Override
        public void onSuggestionSelected(AutocompleteSuggestion item) {
            String value = item.getProperties().getText();
            // Starts a SaveSearchQueryTask for the picked text, unless the text is empty.
            loadSuggestions(value);
            publishQuery(value);
            // The query change listener is registered again at the end of this callback, so typing
            // after a pick starts searches again.
            searchInput.releaseListeners();
            searchInput.setQuery(value);
            if(suggestionListener!=null){
                // Type 0 is a plain text suggestion and passes only its text. Any other type also
                // passes the id and count from its properties.
                if(item.getType()==0){
                    suggestionListener.onTextSuggestionPicked(item.getProperties().getText());
                }else{
                    suggestionListener.onSuggestionPicked(item.getProperties().getText(), item.getProperties().getId(), item.getProperties().getCount());
                }
            }
            resetSearchView();
            searchInput.setOnQueryChangeListener(queryChangeListener);

        }

        @Override
        public void onFolderSelected(StringSuggestionItem view) {
            String value = view.getSuggestion();
            publishQuery(value);
            searchInput.releaseListeners();
            searchInput.setQuery(value);
            // Unlike a suggestion pick, a folder pick records the value in the injected history
            // store and notifies no suggestion listener.
            historyStore.saveQuery(value);
            resetSearchView();
            searchInput.setOnQueryChangeListener(queryChangeListener);
        }

        @Override
        public void onBrandSelected(View view, BrandSuggestion item) {

        }
    };

    /**
     * Submitting hides the keyboard, records the text in the history store, and also starts a
     * SaveSearchQueryTask for it. No event is posted.
     */
    private SearchInputView.SubmitListener submitListener = new SearchInputView.SubmitListener() {
        @Override
        public void onSubmit(String text) {
            LinkOpener.setKeyboard(getActivity(), false);
            historyStore.saveQuery(text);
            resetSearchView();
            loadSuggestions(text);
        }
    };
    private final OptionSelectionListener categoryListener;

    /**
     * parentView must contain the container, options and search input views. The cached city is
     * read once here and given to the single autocomplete request.
     */
    public SearchScreenController(Activity activity, View parentView, String initialInput, EventBus eventBus, QueryHistory historyStore, OptionSelectionListener categoryListener) {
        this.activity = activity;
        optionContainer = parentView.findViewById(R.id.container_search_suggestions);
        panelView = parentView.findViewById(R.id.view_search_suggestion_options);
        searchInput = (SearchInputView) parentView.findViewById(R.id.view_search_suggestion_search);
        this.eventBus = eventBus;
        this.historyStore = historyStore;
        this.categoryListener = categoryListener;
        searchInput.setQuery(initialInput);
        optionContainer.setOnClickListener((v) -> onContainerClicked(v));
        City city = DataStorage.getInstance(activity).getCachedCity();
        autocompleteSource = new AutocompleteRequest(city);

    }

    /**
     * Runs off the main thread on the shared thread pool. Empty text starts no task.
     */
    private void loadSuggestions(String text){
        if(StringUtils.isNotEmpty(text)) {
            SaveSearchQueryTask loadTask = new SaveSearchQueryTask(text, DataStore.getInstance());
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Builds a fresh adapter each time the panel opens. Selecting an option dismisses the popup,
     * stores the sort type before posting, so SortChangeEvent names the new type, and notifies
     * categoryListener with that type.
     */
    private void setupOptionList() {
        final RecyclerView optionRecycler = searchInput.getOptionRecycler();
        optionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        FilterItemsProvider provider = new FilterItemsProvider();
        List filterItems = provider.createItems(getActivity());
        OnFilterSelectedListener listener = newIconsItem -> {
            optionsPanel.dismiss();
            ViewUtils.swap(optionRecycler, optionContainer);
            selectedOptionId = newIconsItem.getSortType();
            categoryListener.onOptionSelected(newIconsItem.getSortType());
            eventBus.post(new SortChangeEvent(SortTypes.nameOf(selectedOptionId)));
        };
        FilterAdapter adapter = new FilterAdapter(getContext(), filterItems, listener);
        optionRecycler.setAdapter(adapter);
        // Marks the previously chosen sort type, so reopening the panel shows the last choice.
        adapter.selectByType(selectedOptionId);
        searchInput.setLayoutAnimationEnabled(true);
            ViewUtils.show(optionRecycler);


    }

    private void publishQuery(String query){
        eventBus.post(new HintSelectedEvent(query));
    }

    void setSuggestionListener(SuggestionPickListener suggestionListener) {
        this.suggestionListener = suggestionListener;
    }


    /**
     * Created anew for every search and bound to its task. All instances write into the same
     * suggestions adapter.
     */
    private class SearchResultsCallback implements ConnectionContext<List<AutocompleteSuggestion>, ConnectionException> {

        @Override
        public void onSuccess2(List<AutocompleteSuggestion> o) {
            showResults(o);
        }

        @Override
        public void onError2(ConnectionException o) {
            showError(o);
        }


        /**
         * Replaces the adapter's own item list in place rather than handing it a new list, then
         * redraws and reveals the results list.
         */
        public void showResults(List<AutocompleteSuggestion> values) {
            List items = suggestionsAdapter.getItems();
            items.clear();
            items.addAll(values);
            suggestionsAdapter.notifyDataSetChanged();
            ViewUtils.show(searchInput.getRecycler());

        }


        public void showError(ConnectionException e) {
        }


    }

    private Activity getActivity() {
        return activity;
    }

    private Context getContext() {
        return activity;
    }

    /**
     * Shared by every pick, submit and container click. It turns off layout animation, hides the
     * keyboard and results list, and drops input focus.
     */
    private void resetSearchView() {
        searchInput.setLayoutAnimationEnabled(false);
        LinkOpener.setKeyboard(activity, false);
        ViewUtils.hide(searchInput.getRecycler());
        searchInput.clearFocus();
    }

    /**
     * Given to PopupOverlay in initialize() as its callback.
     */
    private void showOptionsPanel() {
        ViewUtils.swap(optionContainer, searchInput.getOptionRecycler());
    }

    private void onContainerClicked(View v) {
        resetSearchView();
    }

    View getPanelView() {
        return panelView;
    }

    /**
     * Must be called after construction and before the user interacts. It wires the adapters and
     * every input listener.
     */
    void initialize() {
        optionsPanel = new PopupOverlay(getActivity(), searchInput.getOptionRecycler(), () -> showOptionsPanel());
        suggestionsAdapter = new SearchResultsAdapter(getContext(), new ArrayList(), suggestionItemListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        searchInput.getRecycler().setLayoutManager(mLayoutManager);
        searchInput.getRecycler().setAdapter(suggestionsAdapter);
        searchInput.setOnQueryChangeListener(queryChangeListener);
        searchInput.setOnActionButtonClickListener(actionButtonListener);
        searchInput.setOnSubmitListener(submitListener);

        // Focusing shows the container and reruns the search with the text already in the field.
        // Losing focus hides the container.
        searchInput.setOnInputPressedListener(new SearchInputView.InputFocusListener() {
            @Override
            public void onUnfocused(View v) {
                ViewUtils.hide(optionContainer);
            }

            @Override
            public void onFocused(View view) {
                searchInput.setLayoutAnimationEnabled(false);
                ViewUtils.show(optionContainer);
                startSearch(searchInput.getInput().getText().toString());
            }
        });
    }

    /**
     * Cancels the previous task before starting another, so older results are less likely to
     * overwrite newer ones. Tasks run on the parallel thread pool executor.
     */
    private void startSearch(String text) {
        autocompleteSource.setQuery(text);
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        resultsCallback = new SearchResultsCallback();
        searchTask = new AutocompleteLoader(resultsCallback, autocompleteSource);
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Does nothing if no search has started.
     */
    public void cancelSearch() {
        if (searchTask != null) {
            searchTask.cancel(true);
        }
    }

    public interface SuggestionPickListener {

         /**
          * realId and count come from the suggestion's properties and may be null, as they are
          * boxed types.
          */
         void onSuggestionPicked(String text, Long realId, Integer count);

        void onTextSuggestionPicked(String text);

    }

    public interface OptionSelectionListener {

        public void onOptionSelected(int optionId);

    }

    /**
     * Receives queries from folder picks and submits.
     */
    public interface QueryHistory {

        void saveQuery(String query);

    }
}
