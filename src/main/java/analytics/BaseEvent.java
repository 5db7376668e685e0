/*
 * Base for named analytics events. Subclasses fill the protected builder. The first call to
 * getBundle or getParams builds the event data once, and later calls reuse it.
 */
package analytics;

import android.os.Bundle;

import java.util.Map;

public abstract class BaseEvent implements EventBase, BundleEventParams, MapEventParams {
    protected EventData.Builder builder = new EventData.Builder();

    private final String name;
    private EventData data;

    public BaseEvent(String name) {
        this.name = name;
    }

    /**
     * Builds at most once. The EventData keeps the builder's own map and Bundle objects, so puts
     * made after the build still show through.
     */
    private void ensureData() {
        if (data == null) {
            data = builder.build();
        }
    }

    @Override
    public Bundle getBundle() {
        ensureData();
        return data.getBundle();
    }

    @Override
    public Map getParams() {
        ensureData();
        return data.getParams();
    }

    @Override
    public String getName() {
        return name;
    }
}
