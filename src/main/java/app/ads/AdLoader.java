/*
 * Contract for an ad source that loads asynchronously and can be cancelled.
 */
package app.ads;

public interface AdLoader {

    void load(LoadCallback callback);

    void cancel();
}
