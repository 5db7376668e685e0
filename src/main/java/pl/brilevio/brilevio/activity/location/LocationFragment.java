/*
 * Gets one device location fix from the fused location client, first showing a permission dialog
 * when no location permission is held. The fix or a failure is stored in result as a
 * LocationResult and passed to the listener by notifyResult, but only once permissionFlowFinished
 * is true; a result set before then waits until onChanged ends the flow. Updates stop after the
 * first fix or failure, are paused and resumed with the lifecycle, and result and the flow flag go
 * into the saved-instance bundle.
 */
package pl.brilevio.brilevio.activity.location;

import app.location.callback.FusedLocationCallback;
import app.location.permission.PermissionListener;
import app.location.permission.LocationPrivilege;
import app.location.permission.PermissionStateProvider;
import app.location.permission3.LocationPermissionDialog;
import app.location.permission3.LocationScreen;
import ui.PresenterFactory;
import location.StateFlag;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.location.LocationResult.LocationFailed;
import pl.brilevio.brilevio.activity.location.LocationResult.LocationResolved;

public class LocationFragment extends Fragment
		implements LocationListener, LocationScreen, PermissionListener {

	public static final String TAG;

	private static final String FETCH_LOCATION_AUTOMATICALLY = "FETCH_LOCATION_AUTOMATICALLY";
	private static final String PERMISSION_FLOW_FINISHED = "ask_for_location_permissions_flow_finished";
	private static final String LOCATION_RESULT = "location_result";
	private static final String LOCATION_PERMISSION_FRAGMENT_TAG = "location_ask_dialog_tag";

	static {
		TAG = "b";
	}

	@Inject PermissionStateProvider permissionStatus;
	@Inject StateFlag permissionHelper;

	private FusedLocationProviderClient locationClient;
	private FusedLocationCallback locationCallback;
	private LocationFragmentListener listener;
	/**
	 * Gate for notifyResult; false while the permission dialog flow is open.
	 */
	private boolean permissionFlowFinished;
	private LocationResult result;
	private boolean updatesActive;
	/**
	 * Set at onPause from updatesActive, so onResume restarts updates just once.
	 */
	private boolean resumeUpdates;

	/**
	 * Intervals are in milliseconds: an update every 10 s, never faster than every 5 s, at
	 * high-accuracy priority.
	 */
	private LocationRequest createLocationRequest() {
		LocationRequest request = new LocationRequest();
		request.setInterval(10000L);
		request.setFastestInterval(5000L);
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		return request;
	}

	/**
	 * Any permission state other than NONE is enough to request updates at once.
	 */
	public void startLocating() {
		if (permissionStatus.getPermissionState() != LocationPrivilege.NONE) {
			permissionFlowFinished = true;
			startLocationUpdates();
		} else {
			permissionFlowFinished = false;
			requestLocationPermission();
		}
	}

	@SuppressWarnings("MissingPermission")
	private void startLocationUpdates() {
		// Updates are delivered on the looper of the thread that calls this.
		locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper())
				.addOnSuccessListener(this::onUpdatesStarted)
				.addOnFailureListener(this::onUpdatesFailed);
	}

	private void stopLocationUpdates() {
		locationClient.removeLocationUpdates(locationCallback)
				.addOnCompleteListener(this::onUpdatesStopped);
	}

	private void onUpdatesStarted(Void v) {
		updatesActive = true;
	}

	private void onUpdatesFailed(Exception e) {
		failLocation();
	}

	private void onUpdatesStopped(Task task) {
		updatesActive = false;
	}

	private void failLocation() {
		stopLocationUpdates();

		result = new LocationFailed(2);
		notifyResult();
	}

	/**
	 * Returns 3 when permissionHelper's flag is set, else 2. Its one caller,
	 * requestLocationPermission's else branch, runs only with the flag set, so there it yields 3.
	 */
	private int failureCode() {
		if (permissionHelper.isSet()) return 3;
		return 2;
	}

	private void notifyResult() {
		// Keeps the result unsent while the flow is open or no result exists yet; onChanged
		// delivers it later.
		if (!permissionFlowFinished || result == null) return;

		if (result instanceof LocationResolved) {
			listener.onLocationResolved(((LocationResolved) result).getLocation());
		} else {
			listener.onLocationFailed(((LocationFailed) result).getErrorCode());
		}
	}

	public static LocationFragment newInstance(boolean checkLocation) {
		Bundle args = new Bundle();
		args.putBoolean(FETCH_LOCATION_AUTOMATICALLY, checkLocation);
		LocationFragment fragment = new LocationFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void requestLocationPermission() {
		// Example: no rationale wanted and the flag already set means no dialog and an immediate
		// LocationFailed(3); every other case shows LocationPermissionDialog.
		if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
				!permissionHelper.isSet()) {
			LocationPermissionDialog.Companion.create()
					.show(getChildFragmentManager(), LOCATION_PERMISSION_FRAGMENT_TAG);
		} else {
			result = new LocationFailed(failureCode());
			permissionFlowFinished = true;
			notifyResult();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (LocationFragmentListener) PresenterFactory.create(this, LocationFragmentListener.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance, with its client and pending result, outlives activity recreation.
		setRetainInstance(true);
		((BrilevioApplication) requireActivity().getApplication()).getComponent().inject(this);

		locationClient = LocationServices.getFusedLocationProviderClient(requireActivity().getApplicationContext());
		locationCallback = new FusedLocationCallback(this);

		restoreState(savedInstanceState);

		// Automatic locating starts only on first creation; a restored instance keeps its saved
		// result instead.
		if (getArguments() != null && getArguments().getBoolean(FETCH_LOCATION_AUTOMATICALLY) &&
				savedInstanceState == null) {
			startLocating();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// One fix is enough, so updates are removed before the result is published.
		stopLocationUpdates();

		result = new LocationResolved(location);
		notifyResult();
	}

	@Override
	public void onPause() {
		super.onPause();
		resumeUpdates = updatesActive;
		stopLocationUpdates();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumeUpdates) {
			resumeUpdates = false;
			startLocationUpdates();
		}
	}

	@Override
	public void onChanged() {
		// Runs when the permission dialog flow ends, and delivers any result already stored.
		permissionFlowFinished = true;
		notifyResult();
	}

	@Override
	public void showLocationSettings() {
		// Requests updates again; a failure again goes through failLocation with code 2.
		startLocationUpdates();
	}

	@Override
	public void refresh() {
		// Reports code 3, a refused permission, without touching the update request.
		result = new LocationFailed(3);
		notifyResult();
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			permissionFlowFinished = savedInstanceState.getBoolean(PERMISSION_FLOW_FINISHED);
			// Restores null when no result existed at save time.
			result = savedInstanceState.getParcelable(LOCATION_RESULT);
		} else {
			permissionFlowFinished = false;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(PERMISSION_FLOW_FINISHED, permissionFlowFinished);
		outState.putParcelable(LOCATION_RESULT, result);
	}

	public interface LocationFragmentListener {
		void onLocationResolved(Location location);

		void onLocationFailed(int errorCode);
	}
}
