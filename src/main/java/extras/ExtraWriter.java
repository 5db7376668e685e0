/*
 * Declares restoring from an event bus and writing into an intent.
 */
package extras;

import android.content.Intent;

import events.EventBus;

public interface ExtraWriter {
    void restoreFrom(EventBus eventBus);

    void writeToIntent(Intent intent);
}
