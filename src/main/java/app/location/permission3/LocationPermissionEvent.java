package app.location.permission3;

/**
 * The user chose to give the location permission; the dialog asks the system for it.
 */
public final class LocationPermissionEvent {

    public static final LocationPermissionEvent INSTANCE = new LocationPermissionEvent();

    private LocationPermissionEvent() {
    }
}
