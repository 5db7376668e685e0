package app.components;

public interface ComponentProvider extends Component, E6.a_2 {

    /**
     * Returns the provided instance as Object; callers must cast it.
     */
    Object get();
}
