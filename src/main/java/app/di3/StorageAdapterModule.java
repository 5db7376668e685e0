/*
 * Returns the same UserPreferences reference, viewed as GdprState, with no wrapper around it.
 */
package app.di3;

import pl.brilevio.brilevio.storage.GdprState;
import pl.brilevio.brilevio.storage.UserPreferences;

public class StorageAdapterModule {

    GdprState adaptStorage(UserPreferences userPreferences) {

        return userPreferences;
    }
}
