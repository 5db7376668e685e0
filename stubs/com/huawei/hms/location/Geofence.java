/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

public class Geofence {
    public static final int ENTER_GEOFENCE_CONVERSION = 1;
    public static final int EXIT_GEOFENCE_CONVERSION = 2;
    public static final int DWELL_GEOFENCE_CONVERSION = 4;
    public static final long GEOFENCE_NEVER_EXPIRE = -1L;

    private final String uniqueId;

    Geofence(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public static final class Builder {
        private String uniqueId;

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            return this;
        }

        public Builder setValidContinueTime(long duration) {
            return this;
        }

        public Builder setConversions(int conversions) {
            return this;
        }

        public Builder setDwellDelayTime(int delayMillis) {
            return this;
        }

        public Geofence build() {
            return new Geofence(uniqueId);
        }
    }
}
