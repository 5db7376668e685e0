/*
 * Declares reading an extra from a bundle with an event bus at hand, and removing it from an
 * intent.
 */
package extras;

import android.content.Intent;
import android.os.Bundle;

import events.EventBus;

public interface ExtraHandler {
    void readExtra(EventBus eventBus, Bundle bundle);

    void removeFromIntent(Intent intent);
}
