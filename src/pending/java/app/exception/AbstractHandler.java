package app.exception;

import coroutines.Delay;
import coroutines.MainCoroutineDispatcher;

import F6.ConstructorMarker;

public abstract class AbstractHandler extends MainCoroutineDispatcher implements Delay {

    /**
     * The marker argument is unused; it only selects this constructor.
     */
    public AbstractHandler(ConstructorMarker marker) {
        this();
    }

    private AbstractHandler() {}

}
