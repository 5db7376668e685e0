/*
 * Declares refresh and showLocationSettings callbacks for an implementing screen.
 */
package app.location.permission3;

public interface LocationScreen {

    void refresh();

    void showLocationSettings();
}
