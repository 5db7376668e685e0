/* Stand-in for Huawei Mobile Services (HMS), which the Maven registry in use does not serve: only the members the SDK calls. It behaves as a device without HMS. */
package com.huawei.hms.location;

final class HmsUnavailable {
    private HmsUnavailable() {
    }

    static UnsupportedOperationException error() {
        return new UnsupportedOperationException("Huawei Mobile Services are not available");
    }
}
