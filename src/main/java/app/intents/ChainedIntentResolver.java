/*
 * Combines several intent factories into one: createIntent asks each factory in list order and
 * returns the first non-null intent, or null when every factory returns null or any factory
 * throws.
 */
package app.intents;

import android.content.Intent;

import app.intent.IntentFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ChainedIntentResolver implements IntentFactory {
    private final List resolvers;

    public ChainedIntentResolver(List resolvers) {
        this.resolvers = resolvers;
    }

    public ChainedIntentResolver(IntentFactory ... resolvers) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so the chain's order is the
        // argument order.
        this(Arrays.asList(resolvers));
    }

    @Override
    public Intent createIntent(String data) {
        try {

            Iterator iterator = this.resolvers.iterator();

            Intent intent;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                IntentFactory intentFactory = (IntentFactory) iterator.next();
                intent = intentFactory.createIntent(data);
            } while (intent == null);

            return intent;

        } catch (Exception e) {
            // a failing resolver means no intent is returned
        }

        return null;
    }
}
