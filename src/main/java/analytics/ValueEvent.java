/*
 * Extends EventBase with accessors for a value as a Double, a String or a Bundle.
 */
package analytics;

import android.os.Bundle;

public interface ValueEvent extends EventBase {
    Double getDouble();

    String getString();

    Bundle getValueBundle();
}
