/*
 * Supplies a fresh instance on demand, so a dialog is built only when it will really be shown.
 */
package app.ui.dialog2;

public interface DialogFactory<T> {
    T create();
}
