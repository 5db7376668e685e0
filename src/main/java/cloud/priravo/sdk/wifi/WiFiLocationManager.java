package cloud.priravo.sdk.wifi;

import app.device.PermissionChecker;

import app.platform.MainProcessChecker;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cloud.priravo.sdk.SdkLogger;
import cloud.priravo.utils.BatteryUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Tracks which known SSIDs are in range. A spot counts as entered from its first sighting and as
 * left once it has gone unseen for longer than spotExitMillis. Sightings are stored as
 * elapsedRealtime values and persisted in preferences.
 */
public class WiFiLocationManager {

	private final SharedPreferences prefs;
	private final Gson gson = new Gson();
	private PermissionChecker permissionChecker;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable scanRunnable = new Runnable() {
		@Override
		public void run() {
			// The interval is read on each run, so a new value from scheduleScan applies from the
			// next tick.
			final long delay = scanIntervalMs;
			// Reposting before scanning keeps the chain alive even if scan() throws.
			handler.postDelayed(this, delay);
			scan();
		}
	};

	private final WifiStateReceiver stateReceiver = new WifiStateReceiver();
	private final ArrayList<WifiScanListener> listeners = new ArrayList<>();

	private long scanIntervalMs = 10000L;
	/**
	 * Default is about 16.7 minutes (1,000,000 ms).
	 */
	private long spotExitMillis = 1000000L;
	/**
	 * Battery percentage, 0-100.
	 */
	private float minBatteryLevel = 15.f;

	private WifiManager wifiManager;
	private Context context;

	// Known SSIDs to watch for
	private Set<String> ssids = new HashSet<>(128);

	// spotSsid -> last ssid's scan event elapsedRealtime time in milliseconds
	private HashMap<String, Long> spotEntryTimes = new HashMap<>(128);


	public WiFiLocationManager(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private void loadEnteredSpots() {
		try {
			final String json = prefs.getString("WIFI_SPOTS_ON_ENTER", "");
			final HashMap<String, Long> res = gson.fromJson(json, new TypeToken<HashMap<String, Long>>() {}.getType());
			// A null result keeps the current map instead of replacing it with null.
			if (res != null) {
				spotEntryTimes = res;
			}
		} catch (Exception e) {
			SdkLogger.logger.error("Eror loading entered wifi spots from file ", e);
		}
	}

	private void saveEnteredSpots() {
		try {
			prefs.edit().putString("WIFI_SPOTS_ON_ENTER", gson.toJson(spotEntryTimes)).apply();
		} catch (Exception e) {
			SdkLogger.logger.error("Entered wifi spots could not be saved ", e);
		}
	}

	/**
	 * Remove and notify listeners about lost wifi spots
	 */
	private void checkExitedSpots() {
		/* Check entered spots scanned ssids */
		final long currentTimeMillis = android.os.SystemClock.elapsedRealtime();

		// Removal goes through the iterator so the map can shrink while it is being walked.
		final Iterator<String> spotEntryTimesIterator = spotEntryTimes.keySet().iterator();
		while (spotEntryTimesIterator.hasNext()) {
			final String spotSsid = spotEntryTimesIterator.next();
			SdkLogger.logger.debug("WiFi - Left time - " + spotSsid + "  " + (spotExitMillis - (currentTimeMillis - spotEntryTimes.get(spotSsid))));
			/* Time passed, loose entered spot */
			// A stored time ahead of the clock was recorded before a reboot, so the spot is left.
			final long lastSeen = spotEntryTimes.get(spotSsid);
			if (lastSeen > currentTimeMillis || (currentTimeMillis - lastSeen) > spotExitMillis) {
				spotEntryTimesIterator.remove();
				SdkLogger.logger.debug("WiFi - NOT AVAILABLE - " + spotSsid + " onExit");
				for (final WifiScanListener listener : listeners) {
					listener.onSpotStateChanged(spotSsid, false);
				}
			}
		}
		// Saved on every call, even when nothing was removed.
		saveEnteredSpots();
	}

	private void setExitTimeout(long spotExitMillis) {
		// Applies from API 27 up: a request for 10 minutes becomes 30 minutes there, but stays 10
		// minutes on API 26.
		if (Build.VERSION.SDK_INT > 26) { // above API 26
			if (spotExitMillis < 30 * 60 * 1000L) { // 30 minutes
				this.spotExitMillis = 30 * 60 * 1000L;
				return;
			}
		}
		this.spotExitMillis = spotExitMillis;
	}

	/* Check if device capable */
	private boolean canScan() {
		if (wifiManager == null) {
			return false;
		}

		/* Permissions */
		if (!permissionChecker.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
			return false;
		}

		/* Battery status */
		try {
			final float batteryStatus = BatteryUtils.of(context).getBatteryLevel();
			if (batteryStatus < minBatteryLevel) {
				SdkLogger.logger.debug("WiFi - sorry not scanning. Bettery to low!");
				return false;
			}
		} catch (BatteryUtils.BatteryStatusException be) {
			// battery status unavailable, scan anyway
		}

		/* Known ssids */
		if (ssids.isEmpty()) {
			SdkLogger.logger.debug("WiFi - Nothing to scan");
			return false;
		}
		return true;
	}


	/**
	 * Adds the listener, replacing an earlier registration of the same instance.
	 */
	public void addListener(WifiScanListener observer) {
		// Removing first means one instance is never notified twice.
		removeListener(observer);
		listeners.add(observer);
	}

	/**
	 * <p>Try to match given results against all known SSIDs (wifi spots).</p>
	 * Filter uses Set lookups thus it runs in O(len(scanResults)).
	 *
	 * @param scanResults - list of all scanned SSIDs = wifi live spots.
	 * @return filtered list of results, contains only SSID-s those are contained by known ssid set.
	 */
	public List<ScanResult> filterScanResults(List<ScanResult> scanResults) {
		if (scanResults == null)
			return new ArrayList<>();
		final List<ScanResult> results = new ArrayList<>();
		for (ScanResult scanResult : scanResults) {
			// Exact, case-sensitive match on the SSID string.
			if (ssids.contains(scanResult.SSID))
				results.add(scanResult);
		}
		return results;
	}

	/**
	 * This must be called once before everything else
	 */
	public void init(Context context) {
		// The application context is kept, so no shorter-lived context is held.
		this.context = context.getApplicationContext();
		this.permissionChecker = new PermissionChecker(this.context);

		loadEnteredSpots();
		loadSsids();
		registerScanReceiver();
		try {
			wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
		} catch (Exception e) {
			wifiManager = null;
		}
	}

	public void unregisterScanReceiver() {
		// Exits are still evaluated even when the receiver is not registered.
		checkExitedSpots();
		if (!stateReceiver.registered) {
			return;
		}
		// The flag is cleared before the call, so a failed unregister still leaves it false.
		stateReceiver.registered = false;
		try {
			context.unregisterReceiver(stateReceiver);
		} catch (Exception e) {
			SdkLogger.logger.error("Wifi scan receiver already unregistered, ", e);
		}
	}

	public void onWifiScanned(boolean resultsUpdated) {

		SdkLogger.logger.debug("WiFi - WiFi scanned!");

		final List<ScanResult> scanResults;
		if (resultsUpdated) {
			try {
				scanResults = wifiManager.getScanResults();
			} catch (SecurityException e) {
				SdkLogger.logger.error("WiFi scan error", e.getCause());
				// Without permission to read results, further broadcasts are not received.
				unregisterScanReceiver();
				return;
			} catch (Exception e) {
				SdkLogger.logger.error("WiFi scan error", e.getCause());
				e.printStackTrace();
				return;
			}
		} else {
			// With no new results, only the connected network can refresh a spot.
			scanResults = null;
			SdkLogger.logger.debug("No new wifi scan results available");
		}

		// With no listeners, sighting times are not refreshed.
		if (listeners.isEmpty()) {
			SdkLogger.logger.debug("WiFi - No one is listening!");
			return;
		}

		// Two extra slots leave room for the connected SSID.
		final Set<String> entered = scanResults != null ? new HashSet<String>(scanResults.size() + 2) : new HashSet<String>(1);

		// device is notified on new scan results - new ScanResult set is available
		if (scanResults != null) {
			for (WifiScanListener lst : listeners) {
				lst.onScanResults(scanResults);
			}

			for (ScanResult result : scanResults) {
				entered.add(result.SSID);
			}
		}

		// If we are currently connected to wifi hotspot with this ssid
		final long currentTimeMillis = android.os.SystemClock.elapsedRealtime();
		final WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
		if (info != null) {
			String connectionInfoSsid = info.getSSID();
			if (!TextUtils.isEmpty(connectionInfoSsid)) {
				// Quoted SSIDs are unquoted, e.g. "\"Cafe\"" becomes Cafe. The length check keeps
				// a bare pair of quotes from turning into an empty string.
				if (connectionInfoSsid.length() > 2 && connectionInfoSsid.startsWith("\"") && connectionInfoSsid.endsWith("\"")) {
					connectionInfoSsid = connectionInfoSsid.substring(1, connectionInfoSsid.length() - 1);
				}
				entered.add(connectionInfoSsid);
				SdkLogger.logger.debug("WiFi - Connected to - " + connectionInfoSsid);
			} else {
				SdkLogger.logger.warn("WiFi - connected network ssid is null");
			}
		}


		/* Check entered spots, matching against scanned ssids */
		for (String spotSsid : entered) {
			if (ssids.contains(spotSsid)) {
				// onEnter fires only on the first sighting. Later sightings only refresh the time.
				if (!spotEntryTimes.containsKey(spotSsid)) {
					SdkLogger.logger.debug("WiFi - Spotted - " + spotSsid + " - onEnter");
					for (final WifiScanListener o : listeners) {
						o.onSpotStateChanged(spotSsid, true);
					}
				} else {
					SdkLogger.logger.debug("WiFi - Already onEnter - " + spotSsid);
				}
				spotEntryTimes.put(spotSsid, currentTimeMillis);
			}
		}
		// Runs after the refresh, so spots seen in this scan are never reported as left.
		checkExitedSpots();
	}

	public void registerScanReceiver() {
		// The flag prevents registering the same receiver twice.
		if (canScan() && !stateReceiver.registered) {
			stateReceiver.registered = true;
			final IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
			context.registerReceiver(stateReceiver, intentFilter);
		}
	}

	/**
	 * @param observer listener to remove
	 */
	public void removeListener(WifiScanListener observer) {
		listeners.remove(observer);
	}

	private class WifiStateReceiver extends BroadcastReceiver {
		protected boolean registered = false;

		@Override
		public void onReceive(Context context, Intent intent) {
			// WIFI scanning is handled only in the main process
			if (!MainProcessChecker.isMainProcess(context)) {
				return;
			}

			if (intent.getAction() == null || !intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
				SdkLogger.logger.debug("WiFi - scan results not available:" + intent.getAction());
				return;
			}
			// A missing extra counts as no new results.
			final boolean resultsUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
			onWifiScanned(resultsUpdated);
		}
	}


	/**
	 * Start scanning, registering state receiver if needed
	 *
	 * @return result of wifi.startScan() or false if permission constraints not satisfied.
	 */
	public boolean scan() {
		SdkLogger.logger.debug("WiFi - scan");
		// Exits are checked even when a scan cannot start.
		checkExitedSpots();
		if (!canScan())
			return false;
		boolean scanStarted = false;
		if (new PermissionChecker(context).hasPermission(Manifest.permission.CHANGE_WIFI_STATE)) {
			try {
				scanStarted = wifiManager.startScan();
			} catch (Exception e) {
				// starting a scan may throw
				SdkLogger.logger.error("Wifi scan could not be started ", e);
			}
			if (!scanStarted) {
				SdkLogger.logger.warn("WiFi scan not available");
			}
		} else {
			SdkLogger.logger.warn("WiFi - No android.permission.CHANGE_WIFI_STATE permission");
		}
		// Registered whether or not the scan started, so results from scans started elsewhere
		// still arrive.
		registerScanReceiver();
		return scanStarted;
	}

	/**
	 * Makes repeating scans at predetermined intervals, and passes each scan's results to all listeners.
	 *
	 * @param _scanIntervalMillis            scan repetition interval in milliseconds
	 * @param _spotExitMillis                how long we wait for spot's ssid appearance in scan results before
	 *                                       treat previously entered spot as left.
	 * @param _minBatteryLevelForwifiScaning 0-100 percents
	 */
	public void scheduleScan(final long _scanIntervalMillis, final long _spotExitMillis, final float _minBatteryLevelForwifiScaning) {
		setExitTimeout(_spotExitMillis);
		minBatteryLevel = _minBatteryLevelForwifiScaning;

		// Floor of 30 s: a request for 10000 ms becomes 30000 ms.
		if (_scanIntervalMillis < 30000) {
			// minimum scan interval
			this.scanIntervalMs = 30000;
		} else {
			this.scanIntervalMs = _scanIntervalMillis;
		}

		// Clears any earlier chain so only one repeating runnable exists.
		unscheduleScan();

		SdkLogger.logger.debug("WiFi - scheduleScan:" + scanIntervalMs + " exit:" + _spotExitMillis);

		if (!permissionChecker.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
			SdkLogger.logger.debug("WiFi - schedule canceled - missing permission ACCESS_WIFI_STATE");
			// The receiver was unregistered just above, so nothing runs until the next
			// scheduleScan.
			return;
		}

		// Posts the next tick and then scans immediately.
		scanRunnable.run(); // Run first step without delay

	}

	public void loadSsids() {
		// The set returned by preferences must not be modified in place. Replace it through
		// setSsids.
		ssids = prefs.getStringSet("WIFI_SSIDS", new HashSet<String>());
	}

	/**
	 * This method set/save ssids to memory and shared preferences.
	 *
	 * @param ssids any non empty set or empty one. !! Null is not supported.
	 */
	public void setSsids(Set<String> ssids) {
		// Stored by reference. A null set breaks canScan and filterScanResults.
		this.ssids = ssids;
		prefs.edit().putStringSet("WIFI_SSIDS", ssids).apply();
	}

	public void unscheduleScan() {
		SdkLogger.logger.debug("WiFi - unscheduleScan");
		handler.removeCallbacks(scanRunnable);
		unregisterScanReceiver();
	}

}
