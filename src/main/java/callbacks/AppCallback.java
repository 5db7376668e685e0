package callbacks;

/**
 * Told by app.install.AppInitializer, in the main process, once the data store is up and storage
 * migration has run; the background uploads and syncs start right after it returns.
 */
public interface AppCallback {
    void onInitialized();
}
