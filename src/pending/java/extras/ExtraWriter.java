package extras;

import android.content.Intent;

import events.AppEventBus;

/**
 * Takes state from the event bus and writes it as extras on an Intent.
 */
public interface ExtraWriter {
    void restoreFrom(AppEventBus eventBus);

    void writeToIntent(Intent intent);
}
