/*
 * Reads the app's manifest meta-data once, at construction, and answers typed lookups from that
 * Bundle. If reading fails the error is logged and every lookup returns its fallback.
 */
package app.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cloud.priravo.sdk.Logger;

public class MetaDataReader {
	/**
	 * Stays null when the lookup fails or the app declares no meta-data.
	 */
	private Bundle metaData = null;

	public MetaDataReader(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			String packageName = context.getPackageName();
			ApplicationInfo appInfo = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			metaData = appInfo.metaData;
		} catch (Exception e) {
			Logger.log.e("App package not found ", e);
		}
	}

	public boolean getBooleanMetaData(String key, boolean defaultValue) {
		return ((metaData != null) ? metaData.getBoolean(key, defaultValue) : defaultValue);
	}

	public int getIntMetaData(String key) {
		// A missing key or a null bundle both give 0.
		return ((metaData != null) ? metaData.getInt(key) : 0);
	}

	public String getStringMetaData(String key) {
		// Returns null when the key is missing or the bundle could not be read.
		return ((metaData != null) ? metaData.getString(key) : null);
	}
}
