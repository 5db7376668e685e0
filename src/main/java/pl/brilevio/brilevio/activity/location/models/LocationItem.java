/*
 * Marker interface with no methods that City, HeaderModel and SelectableLabel share, so all three
 * can be handled under one type.
 */
package pl.brilevio.brilevio.activity.location.models;

public interface LocationItem {
}
