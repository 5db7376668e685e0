/*
 * Exposes an event's name together with its parameters as an Android Bundle.
 */
package analytics;

import android.os.Bundle;

public interface BundleEventParams {
    Bundle getBundle();

    String getName();
}
