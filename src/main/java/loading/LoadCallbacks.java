package loading;

/**
 * Content that receives the result of a load (RequestPresenter hands it the loaded object). The
 * presenter calls onLoaded; content written with the other name, onDataLoaded, is reached through
 * the default, so content overrides one of the two.
 */
public interface LoadCallbacks {
    default void onLoaded(Object result) {
        onDataLoaded(result);
    }

    default void onDataLoaded(Object result) {
        throw new IllegalStateException(getClass().getName() + " takes no loaded data");
    }
}
