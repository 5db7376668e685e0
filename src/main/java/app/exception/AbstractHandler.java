/*
 * Abstract base for a main coroutine dispatcher that also implements Delay; its public constructor
 * takes a DefaultConstructorMarker and only forwards to the private one.
 */
package app.exception;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractHandler extends MainCoroutineDispatcher implements Delay {

    public AbstractHandler(DefaultConstructorMarker marker) {
        this();
    }

    private AbstractHandler() {}

}
