/*
 * Single shared marker instance; the private constructor blocks outside instantiation.
 */
package app.location.permission3;

public final class OpenSettingsEvent {

    public static final OpenSettingsEvent INSTANCE = new OpenSettingsEvent();

    private OpenSettingsEvent() {
    }
}
