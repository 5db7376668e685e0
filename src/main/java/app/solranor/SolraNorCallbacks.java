package app.solranor;

/**
 * Interface describing events triggered by advertising insert
 */
public interface SolraNorCallbacks {

	/**
	 * adType is 0 from ImageAdFragment and 1 from VideoAdFragment.
	 */
	void onAdViewable(String adId, int adType);

	/**
	 * Notification about ad progress.
	 */
	void onAdProgress(String adId, long time, boolean isPlaying);

	/**
	 * Takes the same adType values as onAdViewable.
	 */
	void onAdClicked(String adId, int adType);

	/**
	 * Notification that the advertising insert was closed.
	 */
	void onAdClosed(String adId);
}
