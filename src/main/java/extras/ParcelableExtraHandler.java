/*
 * Base handler for a single Parcelable extra under a fixed key. Subclasses receive the value only
 * when the bundle holds one, and removal drops that same key from an intent.
 */
package extras;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import events.EventBus;

public abstract class ParcelableExtraHandler
implements ExtraHandler {
    private final String key;

    public ParcelableExtraHandler(String string) {
        this.key = string;
    }

    @Override
    public void readExtra(EventBus eventBus, Bundle bundle) {
        Parcelable parcelable = bundle.getParcelable(this.key);
        // A missing key yields null, so subclasses never receive a null parcelable.
        if (parcelable != null) {
            this.onParcelableRead(eventBus, parcelable);
        }
    }

    @Override
    public void removeFromIntent(Intent intent) {
        intent.removeExtra(this.key);
    }

    protected abstract void onParcelableRead(EventBus eventBus, Parcelable parcelable);
}
