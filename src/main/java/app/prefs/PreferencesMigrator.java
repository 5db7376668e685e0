/*
 * Copies every entry of each registered SharedPreferences source into a PreferencesStore, then
 * clears that source once the copy commits. Sources are registered with addPreferences and
 * processed in registration order by migrateAll. For each source, migratePreferences reads a
 * snapshot through getAll, copyEntry routes each value by its type to the matching editor put
 * method, and one commit per source decides whether that source is wiped.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.prefs.PreferencesEditor;
import app.prefs.PreferencesStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferencesMigrator {

    /**
     * Sources in the order they were added; duplicates are not filtered.
     */
    private final List providers = new ArrayList();

    private void migratePreferences(SharedPreferences sharedpreferences, PreferencesStore preferencesstore)
    {
        Map map = sharedpreferences.getAll();
        // An empty source is skipped without opening an editor or committing.
        if (!map.isEmpty())
        {
            PreferencesEditor preferenceseditor = preferencesstore.edit();
            String s;
            // copyEntry runs as the loop's update step, right after each key is read in the body.
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); copyEntry(map, preferenceseditor, s))
            {
                s = (String)iterator.next();
            }

            // The source is cleared only when the store commit reports success, so after a failed
            // commit the old data remains in the source.
            if (preferenceseditor.commit())
            {
                sharedpreferences.edit().clear().commit();
            }
        }
    }

    public void addPreferences(SharedPreferences sharedpreferences)
    {
        providers.add(sharedpreferences);
    }

    private void copyEntry(Map map, PreferencesEditor preferenceseditor, String s)
    {
        // Values of any other type are dropped without notice. The checks are separate ifs, but at
        // most one matches because the six types are disjoint.
        Object obj = map.get(s);
        if (obj instanceof String)
        {
            preferenceseditor.putString(s, (String)obj);
        }
        if (obj instanceof Set)
        {
            preferenceseditor.putStringSet(s, (Set)obj);
        }
        if (obj instanceof Integer)
        {
            preferenceseditor.putInt(s, (Integer)obj);
        }
        if (obj instanceof Long)
        {
            preferenceseditor.putLong(s, (Long)obj);
        }
        if (obj instanceof Float)
        {
            preferenceseditor.putFloat(s, (Float)obj);
        }
        if (obj instanceof Boolean)
        {
            preferenceseditor.putBoolean(s, (Boolean)obj);
        }
    }

    public void migrateAll(PreferencesStore preferencesstore)
    {
        Iterator iterator = providers.iterator();
        do
        {
            // The loop ends once providers is exhausted; with no providers nothing happens.
            if (!iterator.hasNext())
            {
                break;
            }
            SharedPreferences sharedpreferences = (SharedPreferences)iterator.next();
            migratePreferences(sharedpreferences, preferencesstore);
        } while (true);
    }
}
