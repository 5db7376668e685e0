package app.components;

public interface ComponentProvider extends Component, kotlin.jvm.functions.Function0 {

    /**
     * Returns the provided instance as Object; callers must cast it.
     */
    Object get();
}
