/*
 * Contract for turning a URL into an intent. Implementations here may return null when validation
 * fails.
 */
package app.intent;

import android.content.Intent;

public interface IntentFactory {

   Intent createIntent(String url);
}
