/*
 * Lets the user choose the city whose weather is shown, by tapping a city in a list, by searching,
 * or by asking for the current location. onCreate builds one list of two headers, a
 * current-location row and the cities from CityDatabase, and adds a LocationFlowFragment without a
 * container to do the locating. A located city arrives through onCitySelected and an error code
 * through onItemSelected. The waitingForGps flag links these: while it is set, a located city is
 * stored and ends the screen. Picking a city stores it in DataStorage, starts MainActivity and
 * finishes this activity.
 */
package pl.brilevio.brilevio.activity.location;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.PickCityEvent;
import app.async.ResultCallback2;
import app.database.CityDatabase;
import events.EventBus;
import app.history.DataStore;
import adapters.ItemListAdapter;
import app.location.adapter.CityAdapter;
import app.location.adapter.CityAdapter.CityPickListener;
import app.location.adapter.CityAdapter.UseCurrentLocationListener;
import app.location.adapter.SearchResultsAdapter;
import app.support.HeaderScrollListener;
import base.BaseActivity;
import ui.ToolbarHelper;
import views.ViewUtils;
import location.CitySearchTask;
import location.LocationListener2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.location.models.HeaderModel;
import pl.brilevio.brilevio.activity.location.models.SelectableLabel;
import pl.brilevio.brilevio.activity.onboarding.OnboardingActivity;
import pl.brilevio.brilevio.activity.search.SearchInputView;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

public class LocationActivity extends BaseActivity implements LocationListener2,
		CityPickListener, UseCurrentLocationListener, SearchInputView.QueryChangeListener {

	public static void start(Context packageContext, boolean arrivedFromMain, boolean checkLocationAutomatically) {
		Intent intent = new Intent(packageContext, LocationActivity.class);
		intent.putExtra(SHOULD_SHOW_BACK_BUTTON, arrivedFromMain);
		intent.putExtra(FETCH_LOCATION_AUTOMATICALLY, checkLocationAutomatically);
		packageContext.startActivity(intent);
	}

	private static final String SHOULD_SHOW_BACK_BUTTON = "SHOULD_SHOW_BACK_BUTTON";
	private static final String FETCH_LOCATION_AUTOMATICALLY = "FETCH_LOCATION_AUTOMATICALLY";
	private static final String WAITING_FOR_GPS = "WAITING_FOR_GPS";

	/**
	 * Injected in onCreate; posts a PickCityEvent for each GPS request and each picked city.
	 */
	@Inject EventBus eventTracker;

	private DataStorage storage;
	private LocationFlowFragment locationFragment;
	private SelectableLabel locationState;
	protected SearchInputView searchInput;
	protected RecyclerView recyclerView;
	protected View emptyView;
	/**
	 * Adapter data in display order, mixing HeaderModel, SelectableLabel and City items.
	 */
	private List listItems = new ArrayList<>();
	/**
	 * Cities sorted by name; fill the second section and are the search source for every query.
	 */
	private List cities = new ArrayList<>();
	private CityAdapter adapter;
	private List searchResults = new ArrayList<>();
	/**
	 * True while a located city should be applied at once; kept across recreation under
	 * WAITING_FOR_GPS.
	 */
	private boolean waitingForGps;
	/**
	 * Query of the newest search task; results for any other query are ignored.
	 */
	private String latestQuery;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(WAITING_FOR_GPS, waitingForGps);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, is passed on to the location fragment.
		locationFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		((BrilevioApplication) getApplication()).getComponent().inject(this);

		searchInput = findViewById(R.id.search_input);
		recyclerView = findViewById(R.id.recycler);
		emptyView = findViewById(R.id.empty);
		storage = DataStorage.getInstance(this);

		boolean arrivedFromMain = getIntent().getBooleanExtra(SHOULD_SHOW_BACK_BUTTON, false);
		boolean checkLocationAutomatically = getIntent().getBooleanExtra(FETCH_LOCATION_AUTOMATICALLY, false);

		ToolbarHelper.setupToolbar(this, getString(R.string.title_weather), arrivedFromMain);
		// setupRecycler must come first: setupAdapter hands recyclerView's layout manager to
		// ItemListAdapter, which would otherwise get null.
		setupRecycler();
		loadLocations(checkLocationAutomatically);
		// Runs after loadLocations, so locationState and the adapter used by the selection
		// callbacks exist before the fragment is added.
		setupFragment(savedInstanceState, checkLocationAutomatically);

		ViewUtils.hide(emptyView);
		if (!UserPreferences.getInstance(this).isOnboardingSeen()) {
			OnboardingActivity.launch(this);
		}
	}

	private void setupRecycler() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		searchInput.setOnQueryChangeListener(this);
	}

	/**
	 * selected pre-selects the current-location row when locating starts at launch. Order built,
	 * e.g. with 3 ranked and 50 named cities: header at 0, location row at 1, ranked cities at
	 * 2-4, second header at 5, named cities at 6-55; so the location row is always at position 1.
	 */
	private void loadLocations(boolean selected) {
		CityDatabase database = DataStore.getInstance().getLocationProvider();
		List citiesByRank = database.getCitiesByRank();
		cities = database.getCitiesByName();

		locationState = new SelectableLabel();
		if (selected) {
			locationState.setSelected(true);
		}
		listItems = new ArrayList<>();

		listItems.add(new HeaderModel(getString(R.string.choose_location)));
		listItems.add(locationState);
		listItems.addAll(citiesByRank);

		listItems.add(new HeaderModel(getString(R.string.choose_city)));
		listItems.addAll(cities);

		setupAdapter();

		// Each call adds another scroll listener; onCreate calls this once per activity instance.
		recyclerView.addOnScrollListener(new HeaderScrollListener(searchInput,
				getResources().getDimensionPixelOffset(R.dimen.spacing_big)));
	}

	private void setupAdapter() {
		String selectedCity = storage.getCachedCity().getName();
		adapter = new CityAdapter(this, selectedCity, listItems, this, this);
		ItemListAdapter listAdapter = new ItemListAdapter(recyclerView.getLayoutManager(), adapter);
		listAdapter.setFooter(createSpacer());
		recyclerView.setAdapter(listAdapter);
	}

	private void setupFragment(Bundle savedInstanceState, boolean checkLocationAutomatically) {
		// The fragment is created only on first launch; after recreation the existing one is
		// looked up by tag. waitingForGps is restored from the saved state after recreation.
		if (savedInstanceState == null) {
			locationFragment = LocationFlowFragment.factory.create(checkLocationAutomatically);
			getSupportFragmentManager().beginTransaction()
					.add(locationFragment, LocationFlowFragment.factory.tag())
					.commit();

			waitingForGps = checkLocationAutomatically;
		} else {
			locationFragment = (LocationFlowFragment) getSupportFragmentManager()
					.findFragmentByTag(LocationFlowFragment.factory.tag());
			waitingForGps = savedInstanceState.getBoolean(WAITING_FOR_GPS, false);
		}
	}

	private View createSpacer() {
		View spacer = new View(this);
		spacer.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.spacing_big));
		return spacer;
	}

	@Override public void onUseCurrentLocation() {
		// A null label means no location has been resolved yet, so the tap starts locating; once
		// onCitySelected has set a label, the same tap goes straight to MainActivity.
		if (locationState.getLabel() == null) {
			startLocating();
			waitingForGps = true;
			eventTracker.post(new PickCityEvent("GPS"));
			return;
		}
		returnToMain();
	}

	@Override public void onCitySelected(City city) {
		locationState.setLabel(city.getName());
		resetLocationSelection();

		// Only while waiting for GPS is the city stored and the screen closed; otherwise the row
		// just shows the city's name.
		if (waitingForGps) {
			storage.setCity(city);
			returnToMain();
		}
	}

	private void startLocating() {
		locationState.setSelected(true);
		scrollToSelection();

		locationFragment.startLocating();
	}

	@Override public void onCityPicked(City city) {
		storage.setCity(city);
		returnToMain();

		eventTracker.post(new PickCityEvent(city.getName()));
	}

	@Override public void onQueryChanged(String query) {
		// Each query change starts its own task on the shared pool. Only results for the
		// latest query are shown.
		latestQuery = query;
		new CitySearchTask(callbackFor(query), query, cities).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * Ties each task's callback to its own query. Example: typing "Wa" then "War" starts two
	 * tasks; if the "Wa" task finishes last, "Wa" no longer equals latestQuery and its results are
	 * dropped.
	 */
	private ResultCallback2 callbackFor(final String query) {
		return new ResultCallback2() {
			@Override public void onSuccess2(Object results) {
				if (TextUtils.equals(query, latestQuery)) searchCallback.onSuccess2(results);
			}

			@Override public void onError2(Object error) {
				if (TextUtils.equals(query, latestQuery)) searchCallback.onError2(error);
			}
		};
	}

	private final ResultCallback2 searchCallback = new ResultCallback2() {
		@Override public void onSuccess2(Object results) {
			// A non-list result is wrapped in a one-item list, so the search adapter always gets a
			// List.
			onSearchResults(results instanceof List ? (List) results : java.util.Collections.singletonList(results));
		}

		@Override public void onError2(Object error) {
			onSearchFailed((Exception) error);
		}

		public void onSearchResults(List results) {
			setSearchResults(results);
			showSearchResults();
		}

		public void onSearchFailed(Exception error) {

		}
	};

	private void setSearchResults(List searchResults) {
		this.searchResults = searchResults;
	}

	private void showSearchResults() {
		// Each result set gets a new adapter and layout manager on the search input's own
		// recycler.
		SearchResultsAdapter searchAdapter = new SearchResultsAdapter(this, searchResults, this);
		RecyclerView recyclerView = searchInput.getRecycler();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(searchAdapter);
	}

	private void returnToMain() {
		MainActivity.start(this);
		finish();
	}

	private void scrollToSelection() {
		// indexOf finds the location row, position 1 given the order built in loadLocations.
		adapter.setSelectedPosition(listItems.indexOf(locationState));
	}

	@Override public void onItemSelected(int errorCode) {
		Toast.makeText(this, errorMessageFor(errorCode), Toast.LENGTH_SHORT).show();

		resetLocationSelection();
	}

	private void resetLocationSelection() {
		locationState.setSelected(false);
		scrollToSelection();
	}

	/**
	 * Code 1 maps to location disabled, 3 to the permission error, and any other value, 2 for
	 * example, to the generic error.
	 */
	private int errorMessageFor(int errorCode) {
		switch (errorCode) {
			case 1:
				return R.string.error_location_disabled;
			case 3:
				return R.string.error_granting_permissions;
			default:
				return R.string.error_unknown;
		}
	}
}
