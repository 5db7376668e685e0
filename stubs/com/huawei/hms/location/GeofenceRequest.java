/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

import java.util.List;

public class GeofenceRequest {
    public static final int ENTER_INIT_CONVERSION = 1;
    public static final int DWELL_INIT_CONVERSION = 4;

    GeofenceRequest() {
    }

    public static final class Builder {
        public Builder createGeofenceList(List<Geofence> geofences) {
            return this;
        }

        public Builder setInitConversions(int conversions) {
            return this;
        }

        public GeofenceRequest build() {
            return new GeofenceRequest();
        }
    }
}
