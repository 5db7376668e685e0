/*
 * A SharedPreferences that stores nothing: each getter returns the caller's default, contains is
 * always false, getAll is empty, and listeners are neither kept nor notified. Its editor accepts
 * every change and discards it, and commit reports failure, so anything written through it can
 * never be read back.
 */
package app.platform;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class EmptySharedPreferences implements SharedPreferences {
	/**
	 * One editor instance is returned by every edit() call; it holds no state, so sharing it
	 * changes nothing for callers.
	 */
	private final Editor editor = new EmptyEditor();

	@Override
	public Map<String, ?> getAll() {
		return Collections.emptyMap();
	}

	@Override
	public String getString(final String key, final String defValue) {
		return defValue;
	}

	@SuppressWarnings("NullableProblems")
	@Override
	public Set<String> getStringSet(final String key, final Set<String> defValues) {
		// Returns the caller's set itself, which may be null.
		return defValues;
	}

	@Override
	public int getInt(final String key, final int defValue) {
		return defValue;
	}

	@Override
	public long getLong(final String key, final long defValue) {
		return defValue;
	}

	@Override
	public float getFloat(final String key, final float defValue) {
		return defValue;
	}

	@Override
	public boolean getBoolean(final String key, final boolean defValue) {
		return defValue;
	}

	@Override
	public boolean contains(final String key) {
		return false;
	}

	@Override
	public Editor edit() {
		return editor;
	}

	@Override
	public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {

	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {

	}

	/**
	 * Each put, remove and clear returns this editor so calls chain, but nothing is recorded.
	 */
	public static class EmptyEditor implements Editor {
		@Override
		public Editor putString(final String key, final String value) {
			return this;
		}

		@Override
		public Editor putStringSet(final String key, final Set<String> values) {
			return this;
		}

		@Override
		public Editor putInt(final String key, final int value) {
			return this;
		}

		@Override
		public Editor putLong(final String key, final long value) {
			return this;
		}

		@Override
		public Editor putFloat(final String key, final float value) {
			return this;
		}

		@Override
		public Editor putBoolean(final String key, final boolean value) {
			return this;
		}

		@Override
		public Editor remove(final String key) {
			return this;
		}

		@Override
		public Editor clear() {
			return this;
		}

		@Override
		public boolean commit() {
			// false tells the caller nothing was written.
			return false;
		}

		/**
		 * Nothing is pending, so there is nothing to write.
		 */
		@Override
		public void apply() {

		}
	}
}
