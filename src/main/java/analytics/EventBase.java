package analytics;

import android.os.Bundle;

/**
 * An analytics event: a name and its parameters as a Bundle.
 */
public interface EventBase {
    String getName();

    Bundle getBundle();
}
