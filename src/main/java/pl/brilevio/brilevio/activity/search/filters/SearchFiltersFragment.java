/*
 * Shows brand and, in return mode, category filter groups in a list, asks for the matching offer
 * count after every change, and applies the chosen filters. The order of lifecycle calls matters.
 * onCreate reads the parameters from arguments or saved state, and onCreateView finds the list and
 * the apply button. onActivityCreated builds the groups, adapter and header, then starts a
 * total-count task for the cached city and a filtered-count task. Both count callbacks write
 * shared fields and call updateApplyButton. Applying posts analytics events, then either hands a
 * SearchParameters result back to the caller or opens search results.
 */
package pl.brilevio.brilevio.activity.search.filters;

import ui.ToolbarHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collection.LongKeyHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.SearchResultsActivity;
import pl.brilevio.brilevio.activity.search.model.SearchParams;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.storage.DataStorage;

import app.catalog.Category2;
import events.EventBus;
import util.ListUtils;
import util.SetUtils;
import app.folder.data.FolderRepository;
import nb.ConnectionContext;
import ui.viewholder.StatsViewHolder;
import app.filter2.CheckableGroup;
import app.filter2.CheckableItem;
import app.filter2.SelectAllGroup;
import app.filter2.SelectAllItem;
import search.count.FilteredSearchCountTask;
import search.count.LocationSearchCountTask;
import search.events.CategoryFilterEvent;
import search.events.OfferTypeFilterEvent;

public class SearchFiltersFragment extends Fragment implements SearchFilterAdapter.FilterOptionClickListener {

  /** distinguishes moding aka returning new filter or returning offer listing */
  private boolean returnMode = true;

  /**
   * Set in onCreateView, which runs before onActivityCreated gives it a layout manager and an
   * adapter.
   */
  protected RecyclerView recyclerView;

  protected Button applyButton;

  /**
   * Wraps the header view given to the adapter; it must exist before refreshResultCount runs,
   * because that method calls bindEmpty on it.
   */
  private StatsViewHolder priceRangeView;

  /** an instance of EventBus service */
  @Inject EventBus eventBus;

  /**
   * Parameters the screen starts from: taken from the arguments on first creation, or from the
   * parameters last built and saved on recreation.
   */
  private SearchParameters searchParams;

  private FilterGroupBuilder categoryFilter;

  private SearchFilterAdapter adapter;

  private Location location;

  /**
   * Only the latest filtered-count task is kept, so it can be cancelled before a new one starts.
   */
  private FilteredSearchCountTask countTask;

  private LocationSearchCountTask locationCountTask;

  /**
   * Both counts stay null until their tasks report. totalCount comes from the task given only
   * location and query, resultCount from the filtered task.
   */
  private Long totalCount;

  private Long resultCount;

  private SelectAllGroup categoryGroup;

  private SelectAllGroup brandGroup;

  /**
   * Groups shown in the list, brand group first. A group's index in this list is the position
   * passed to notifyChildChanged.
   */
  private List filterItems;

  /**
   * Folders in load order; brand group child i, counting from 1, maps to options.get(i - 1).
   */
  private List<Category2> options;

  /**
   * The same folders keyed by id, used to look up names when brand events are posted.
   */
  private Map optionsById;

  /**
   * Callback used when count of offers from search is being loaded.
   */
  private ConnectionContext resultCountCallback = new ConnectionContext() {

    public void onResultCount(Long resultsCount){
      resultCount = resultsCount;
      updateApplyButton();
    }

    @Override
    public void onSuccess2(Object result) {
      onResultCount((Long) result);
    }

    // Failures are ignored, so the button keeps whatever state the last successful count gave it.
    public void onFailure(ConnectionException exception) {
      // NOP
    }

    @Override
    public void onError2(Object error) {
      onFailure((ConnectionException) error);
    }
  };

  /**
   * Callback used when count of offers from search is being loaded.
   */
  private ConnectionContext totalCountCallback = new ConnectionContext() {

    // Same flow as the result callback, but it stores the count from the task that was given only
    // location and query.
    public void onResultCount(Long resultsCount){
      totalCount = resultsCount;
      updateApplyButton();
    }

    @Override
    public void onSuccess2(Object result) {
      onResultCount((Long) result);
    }

    public void onFailure(ConnectionException exception) {
      // NOP
    }

    @Override
    public void onError2(Object error) {
      onFailure((ConnectionException) error);
    }
  };

  /**
   * Notifies the adapter once for each index that SetUtils.difference returns for the two
   * selections, so only the checkboxes that changed rebind.
   */
  private void notifyChangedOptions(CheckableGroup parent, /** list of selected indices before that change */ List previousSelection, /** list of selected indices after */List newSelection) {
    Set<Integer> previousSet = new HashSet<>(previousSelection);
    Set<Integer> newSet = new HashSet<>(newSelection);
    Iterable<Integer> changed = (Iterable<Integer>) SetUtils.difference(previousSet, newSet);
    for (Integer change : changed) {
      adapter.notifyChildChanged(filterItems.indexOf(parent), change);
    }
  }

  /**
   * Asks for offer count of offers that will be returned for current search parameters, so that we could inform user, about how much offers he will get.
   */
  private void refreshResultCount() {
    // Cancelling first stops an older request from delivering a count for a stale selection;
    // bindEmpty clears the header until the new count arrives.
    cancelCountTask();
    priceRangeView.bindEmpty();
    // This local shadows the field: it holds the current UI selection, not the starting
    // parameters.
    SearchParameters searchParams = buildSearchParams();
    countTask = new FilteredSearchCountTask(resultCountCallback, location, searchParams);
    countTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
  }

  private void updateApplyButton() {
    priceRangeView.bindCounts(totalCount, resultCount);

    // A null count leaves the button as it is. A count of 0 disables it with the cannot-apply
    // text, while a count of 12 enables it with 12 formatted into the apply label.
    if(resultCount != null) {
      if (resultCount < 1L) {
        applyButton.setEnabled(false);
        applyButton.setText(R.string.btn_cant_apply_filters);
      } else {
        applyButton.setEnabled(true);
        applyButton.setText(this.getString(R.string.btn_apply_filters, resultCount));
      }
    }
  }

  private void clearFilters() {
    // The category group is only added to the list in return mode, so only then is it reset.
    if (returnMode) {
      resetGroup(categoryGroup);
    }
    resetGroup(brandGroup);

    refreshResultCount();
  }

  private void resetGroup(SelectAllGroup group) {
    // Indices are captured before selectAll so the adapter rebinds only the ones that changed.
    List previous = group.getSelectedIndices();
    group.selectAll();
    notifyChangedOptions(group, previous, group.getSelectedIndices());
  }

  private void cancelCountTask() {
    if(countTask != null){
      countTask.cancel(true);
    }
  }

  public SearchFiltersFragment() {
  }

  private SearchParameters buildSearchParams(){
    //noinspection ConstantConditions
    return new SearchParameters(searchParams.getQuery(), categoryFilter.getSelectedIds(), collectSelectedBrandIds());
  }

  /**
   * Collects checked brands from UI and builds list of ids that needs to be stored in SearchParameters.
   * @return list of ids.
   */
  private Collection<Integer> collectSelectedBrandIds() {
    // When every brand is selected, an empty list is stored instead of all the ids.
    if (brandGroup.isAllSelected()) return new ArrayList<>();
    List<Integer> selectedBrandIds = new ArrayList<>();
    List items = brandGroup.getChildList();
    // Child 0 is skipped and child i reads options.get(i - 1); for example, a checked child 3 adds
    // the id of options.get(2), narrowed to int.
    for (int i = 1; i < items.size(); i++) {
      if (((CheckableItem) items.get(i)).isChecked()) {
        selectedBrandIds.add(new Long(options.get(i - 1).getId()).intValue());
      }
    }
    return selectedBrandIds;
  }

  private boolean containsId(List<Integer> used, long id) {
    // A null list matches nothing. The long id is narrowed to int so it can be compared with the
    // stored Integer ids.
    return used != null && used.contains(new Long(id).intValue());
  }

  private void onApplyClicked(View view) {
    applyFilters();
  }

  /**
   * The keys set here are read back in onCreate, where returnOrSearch becomes returnMode.
   */
  public static SearchFiltersFragment newInstance(SearchParameters searchParameters, boolean returnOrSearch) {
    Bundle args = new Bundle();
    SearchFiltersFragment fragment = new SearchFiltersFragment();
    args.putParcelable("used_params", searchParameters);
    args.putBoolean("return_mode", returnOrSearch);
    fragment.setArguments(args);
    return fragment;
  }

  private SelectAllGroup createBrandGroup() {
    List items = new ArrayList<>();

    // Rebuilds both options and optionsById, which collectSelectedBrandIds and applyFilters rely
    // on.
    options = FolderRepository.getInstance().loadAllFolders();
    optionsById = new LongKeyHashMap();
    boolean allUnchecked = true;
    List<Integer> used = searchParams.getBrandIds();

    for (Category2 folder : options) {
      optionsById.put(folder.getId(), folder);
      boolean isChecked = containsId(used, folder.getId());
      // allUnchecked stays true when the saved list is null, is empty or matches no loaded folder;
      // it is passed as the group's last argument.
      if (isChecked) allUnchecked = false;
      items.add(new CheckableItem(folder.getName(), isChecked));
    }
    return new SelectAllGroup(getString(R.string.brands), getString(R.string.filter_all_brands), items, allUnchecked);
  }

  @Override
  public void onOptionClicked(CheckableGroup parent, CheckableItem child) {
    // Clicking a select-all item resets its group, and any other click toggles that child; in both
    // cases the count is requested again.
    if (parent instanceof SelectAllGroup && child instanceof SelectAllItem) {
      resetGroup((SelectAllGroup) parent);
    } else {
      List previous = parent.getSelectedIndices();
      parent.selectItem(child, !child.isChecked());
      notifyChangedOptions(parent, previous, parent.getSelectedIndices());
    }
    refreshResultCount();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), getString(R.string.search_filters_set));
    ((BrilevioApplication) getActivity().getApplication()).getComponent().inject(this);

    // Runs after onCreate has set searchParams and onCreateView has set recyclerView, both of
    // which are used below.
    filterItems = new ArrayList<>();
    categoryFilter = new FilterGroupBuilder(getActivity(), searchParams);
    categoryGroup = categoryFilter.getFilterGroup();
    categoryGroup.setSelected(true);
    brandGroup = createBrandGroup();
    brandGroup.setSelected(true);

    filterItems.add(brandGroup);
    if(returnMode) filterItems.add(categoryGroup);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // The header is inflated against the list for layout parameters but not attached; the adapter
    // receives it.
    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_offer_price_range, recyclerView, false);
    priceRangeView = new StatsViewHolder(headerView);
    adapter = new SearchFilterAdapter(getActivity(), filterItems, this, headerView);
    recyclerView.setAdapter(adapter);

    DataStorage dataStorage = DataStorage.getInstance(getContext());
    // location must be set before refreshResultCount below, which passes it to the filtered task.
    location = new Location(dataStorage.getCachedCity());
    locationCountTask = new LocationSearchCountTask(totalCountCallback, location, searchParams.getQuery());
    locationCountTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    refreshResultCount(); // initial count numbers

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    // On recreation, the parameters saved by onSaveInstanceState replace the arguments so
    // in-progress choices survive; return mode is always read from the arguments.
    if (savedInstanceState == null) {
      searchParams = getArguments().getParcelable("used_params");
    } else {
      searchParams = savedInstanceState.getParcelable("actual_params");
    }
    returnMode = getArguments().getBoolean("return_mode", true);

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.clear, menu);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_filters, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
    applyButton = (Button) view.findViewById(R.id.apply);
    applyButton.setOnClickListener(v -> onApplyClicked(v));
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both count tasks are cancelled here.
    cancelCountTask();
    // Null if onActivityCreated never ran, since that is the only place the task is created.
    if (locationCountTask != null) {
      locationCountTask.cancel(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The refresh item of the clear menu resets the filters.
    if (item.getItemId() == R.id.refresh) {
      clearFilters();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Saves the current UI selection under the key that onCreate reads back.
    outState.putParcelable("actual_params", buildSearchParams());
  }

  /**
   * Tracks a CategoryFilterEvent via analytics for each chosen brand, or an empty one if none was chosen.
   */
  public void postBrandFilters(Map<Long, Category2> options, List<Integer> selected) {
    if (ListUtils.isNotEmpty(selected)) {
      for (int category : selected) {
        // Brand ids are widened back to long to match the keys of the map built in
        // createBrandGroup.
        Category2 folder = options.get((long) category);
        eventBus.post(new CategoryFilterEvent(folder.getId(), folder.getName()));
      }
    } else {
      eventBus.post(new CategoryFilterEvent());
    }
  }

  /**
   * Tracks an OfferTypeFilterEvent via analytics for each chosen type, or an empty one if none was chosen.
   */
  public void postCategoryFilters(List<Integer> selected) {
    if (ListUtils.isNotEmpty(selected)) {
      for (int category : selected) {
        eventBus.post(new OfferTypeFilterEvent(category));
      }
    } else {
      eventBus.post(new OfferTypeFilterEvent());
    }
  }

  public void applyFilters() {
    // Parameters are built once from the UI, so the posted events and the returned or forwarded
    // result match.
    SearchParameters searchParameters = buildSearchParams();

    postBrandFilters(optionsById, searchParameters.getBrandIds());
    postCategoryFilters(searchParameters.getTypeIds());

    // Return mode hands the parameters back to the calling activity under selectedFilters.
    // Otherwise search results open with an empty query, page 0 and only the brand ids. The
    // activity finishes in both cases.
    if (returnMode) {
      Intent intent = new Intent();
      intent.putExtra("selectedFilters", searchParameters);
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    } else {
      SearchParams params = new SearchParams(null, "", 0, 0);
      SearchResultsActivity.startFromActivity(getActivity(), params, searchParameters.getBrandIds());
      getActivity().finish();
    }
  }
}
