package app.ads;

/**
 * Listener an AdLoaderContainer can be given for its results; the container has none set yet,
 * so getListener returns null.
 */
public interface AdContainerListener {
}
