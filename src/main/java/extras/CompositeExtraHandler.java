/*
 * Lets a list of extra handlers act as one, calling each handler in list order both when reading a
 * bundle and when removing extras from an intent.
 */
package extras;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import events.EventBus;

public class CompositeExtraHandler
implements ExtraHandler {
    private final List<ExtraHandler> handlers;

    public CompositeExtraHandler(List<ExtraHandler> list) {
        // The list is stored as given, so later changes to it change which handlers run.
        this.handlers = list;
    }

    @Override
    public void readExtra(EventBus eventBus, Bundle bundle) {
        for (ExtraHandler handler : this.handlers) {
            handler.readExtra(eventBus, bundle);
        }
    }

    @Override
    public void removeFromIntent(Intent intent) {
        for (ExtraHandler handler : this.handlers) {
            handler.removeFromIntent(intent);
        }
    }
}
