package app.download;

/**
 * Posted on shared.SharedInstance when a screen asks its lists to reload.
 */
public class RefreshEvent {
}
