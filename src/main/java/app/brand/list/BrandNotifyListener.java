/*
 * Receives a suggestion row's new requested state and that row's priority as type.
 */
package app.brand.list;

public interface BrandNotifyListener {
    void onNotifyChanged(boolean isNotified, int type);

}
