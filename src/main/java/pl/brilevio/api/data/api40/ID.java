/*
 * Exposes a numeric id; implemented here by Folder, Newspaper, Place and Qpon.
 */
package pl.brilevio.api.data.api40;

public interface ID {
    long getId();
}
