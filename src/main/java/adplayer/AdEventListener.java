/*
 * Callback contract through which an ad view reports that the ad started and that it was clicked.
 */
package adplayer;

public interface AdEventListener {
    public abstract void onAdStarted();

    public abstract void onAdClicked();
}
