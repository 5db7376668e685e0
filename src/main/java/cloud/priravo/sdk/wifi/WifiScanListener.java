package cloud.priravo.sdk.wifi;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Receives spot enter/exit events and raw scan results.
 */
public interface WifiScanListener {

	/**
	 * Notifies about Wifi-spots (hotspots) state changes.
	 *
	 * @param ssid ssid of the spot
	 * @param onEnter true when the spot was entered, false when it was left
	 */
	void onSpotStateChanged(String ssid, boolean onEnter);

	/**
	 * Called with the full, unfiltered list before any enter events from that scan.
	 */
	void onScanResults(List<ScanResult> scanResults);

}
