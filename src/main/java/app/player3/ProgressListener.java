/*
 * A callback receiving played and buffered progress, each as an integer percentage of the
 * duration.
 */
package app.player3;

public interface ProgressListener {
    void onProgress(int playedPercent, int bufferedPercent);
}
