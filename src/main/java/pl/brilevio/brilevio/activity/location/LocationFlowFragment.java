package pl.brilevio.brilevio.activity.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.IOException;
import java.util.List;

import app.history.DataStore;
import location.LocationListener2;
import search.CityFinder;
import ui.PresenterFactory;

import pl.brilevio.brilevio.activity.location.models.City;

/**
 * Viewless fragment behind the city picker's current-location row. It makes sure location is
 * switched on (asking through the system settings dialog, whose result the host activity forwards
 * to onActivityResult), runs a LocationFragment child for the permission flow and the fix, and
 * turns the fix into one of the picker's cities. The host (a LocationListener2) gets
 * onCitySelected with the city, or onItemSelected with an error code: 1 location disabled, 2
 * unknown, 3 permission refused.
 */
public class LocationFlowFragment extends Fragment implements LocationFragment.LocationFragmentListener {

	public static final Factory factory = new Factory();

	private static final String TAG = "location_flow";
	private static final String FETCH_LOCATION_AUTOMATICALLY = "FETCH_LOCATION_AUTOMATICALLY";
	private static final int REQUEST_LOCATION_SETTINGS = 0x4c4f;

	static final int ERROR_LOCATION_DISABLED = 1;
	static final int ERROR_UNKNOWN = 2;

	private LocationListener2 listener;
	private boolean startOnStart;

	public static final class Factory {
		private Factory() {
		}

		public LocationFlowFragment create(boolean checkLocationAutomatically) {
			Bundle args = new Bundle();
			args.putBoolean(FETCH_LOCATION_AUTOMATICALLY, checkLocationAutomatically);
			LocationFlowFragment fragment = new LocationFlowFragment();
			fragment.setArguments(args);
			return fragment;
		}

		public String tag() {
			return TAG;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = PresenterFactory.create(this, LocationListener2.class);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the child is restored by the fragment manager.
		if (getChildFragmentManager().findFragmentByTag(LocationFragment.TAG) == null) {
			getChildFragmentManager().beginTransaction()
					.add(LocationFragment.newInstance(false), LocationFragment.TAG)
					.commitNow();
		}
		startOnStart = savedInstanceState == null && getArguments() != null
				&& getArguments().getBoolean(FETCH_LOCATION_AUTOMATICALLY);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (startOnStart) {
			startOnStart = false;
			startLocating();
		}
	}

	/**
	 * Checks that high-accuracy location is on first. A disabled setting that the user can switch
	 * on opens the system dialog; one that can't be changed is reported as code 1. When the check
	 * itself can't run (no Play services), locating goes ahead and the child reports the outcome.
	 */
	public void startLocating() {
		Activity activity = requireActivity();
		LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
				.addLocationRequest(request)
				.build();
		LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
				.addOnSuccessListener(activity, response -> locate())
				.addOnFailureListener(activity, this::onSettingsCheckFailed);
	}

	private void onSettingsCheckFailed(Exception error) {
		if (error instanceof ResolvableApiException && isAdded()) {
			try {
				((ResolvableApiException) error).startResolutionForResult(requireActivity(), REQUEST_LOCATION_SETTINGS);
				return;
			} catch (IntentSender.SendIntentException e) {
				reportError(ERROR_LOCATION_DISABLED);
				return;
			}
		}
		if (error instanceof ApiException
				&& ((ApiException) error).getStatusCode() == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
			reportError(ERROR_LOCATION_DISABLED);
			return;
		}
		locate();
	}

	/**
	 * Only the settings dialog's result is handled; the host forwards every request code.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_LOCATION_SETTINGS) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			locate();
		} else {
			reportError(ERROR_LOCATION_DISABLED);
		}
	}

	private void locate() {
		if (!isAdded()) {
			return;
		}
		LocationFragment child = (LocationFragment) getChildFragmentManager().findFragmentByTag(LocationFragment.TAG);
		if (child == null) {
			reportError(ERROR_UNKNOWN);
			return;
		}
		child.startLocating();
	}

	@Override
	public void onLocationResolved(Location location) {
		new CityLookupTask(this, requireContext().getApplicationContext(), location)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onLocationFailed(int errorCode) {
		reportError(errorCode);
	}

	private void onCityFound(City city) {
		if (listener == null) {
			return;
		}
		if (city == null) {
			listener.onItemSelected(ERROR_UNKNOWN);
		} else {
			listener.onCitySelected(city);
		}
	}

	private void reportError(int errorCode) {
		if (listener != null) {
			listener.onItemSelected(errorCode);
		}
	}

	/**
	 * The city the geocoder names for the fix, if the picker knows it; otherwise the picker's city
	 * nearest to the fix. Null only when there are no cities.
	 */
	static City findCity(Context context, Location location, List<City> cities) {
		try {
			City named = new CityFinder(cities).find(geocodeLocality(context, location));
			if (named != null) {
				return named;
			}
		} catch (GeocoderException e) {
			// Falls back to the nearest city.
		}
		return nearestCity(location, cities);
	}

	private static String geocodeLocality(Context context, Location location) throws GeocoderException {
		if (!Geocoder.isPresent()) {
			return null;
		}
		try {
			List<Address> addresses = new Geocoder(context)
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (addresses == null || addresses.isEmpty()) {
				return null;
			}
			return addresses.get(0).getLocality();
		} catch (IOException | IllegalArgumentException e) {
			throw new GeocoderException(e);
		}
	}

	static City nearestCity(Location location, List<City> cities) {
		City nearest = null;
		float nearestDistance = Float.MAX_VALUE;
		float[] distance = new float[1];
		for (City city : cities) {
			Location.distanceBetween(location.getLatitude(), location.getLongitude(),
					city.getLatitude(), city.getLongitude(), distance);
			if (distance[0] < nearestDistance) {
				nearestDistance = distance[0];
				nearest = city;
			}
		}
		return nearest;
	}

	/**
	 * Reads the cities and geocodes off the main thread; the result goes to the fragment only if
	 * it is still added.
	 */
	private static class CityLookupTask extends AsyncTask<Void, Void, City> {
		private final LocationFlowFragment fragment;
		private final Context context;
		private final Location location;

		CityLookupTask(LocationFlowFragment fragment, Context context, Location location) {
			this.fragment = fragment;
			this.context = context;
			this.location = location;
		}

		@Override
		@SuppressWarnings("unchecked")
		protected City doInBackground(Void... params) {
			List<City> cities = DataStore.getInstance().getLocationProvider().getCitiesByName();
			return findCity(context, location, cities);
		}

		@Override
		protected void onPostExecute(City city) {
			if (fragment.isAdded()) {
				fragment.onCityFound(city);
			}
		}
	}
}
