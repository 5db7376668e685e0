/*
 * Starts an activity for a data string: input that StringUtils.isNotEmpty rejects is skipped, the
 * factory builds the intent, and nothing starts when it yields null.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import app.intent.IntentFactory;
import app.util2.StringUtils;

public class IntentLauncher {
    private final IntentFactory resolver;

    public IntentLauncher(IntentFactory resolver) {
        this.resolver = resolver;
    }

    public void launch(Context context, String data) {
        if(StringUtils.isNotEmpty(data)) {
            Intent intent = resolver.createIntent(data);
            if(intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
