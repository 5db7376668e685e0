package cloud.priravo.sdk.location;

/**
 * A LocationProvider backed by a location service.
 */
public interface LocationSource extends LocationProvider {
}
