/*
 * Result channel for AdLoader.load: either a loaded AdView or a failure.
 */
package app.ads;

public interface LoadCallback {

    void onLoaded(AdView view);

    void onFailed();
}
