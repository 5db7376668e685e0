/*
 * Declares one no-argument reload() callback for implementing classes.
 */
package app.feed2;

public interface Reloadable {

    void reload();
}
