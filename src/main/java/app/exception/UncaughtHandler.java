/*
 * A coroutine exception handler, registered under CoroutineExceptionHandler.Key, that on Android
 * below API 28 passes each exception to the Thread uncaught-exception pre-handler if the platform
 * has one; from API 28 on it does nothing. The pre-handler getter is found by reflection once and
 * cached in _preHandler. That field starts as this to mean "not looked up yet", which lets a
 * failed lookup be cached as null and not repeated.
 */
package app.exception;

import android.os.Build;

import app.coroutines2.AbstractCoroutineElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.apache.commons.lang3.exception.ExceptionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtHandler extends AbstractCoroutineElement implements CoroutineExceptionHandler {
    // Holds "this" until the pre-handler lookup has been done, then the method or null.
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    private final Method getPreHandler() {
        Object ph = this._preHandler;
        if (ph == this) {
            Method declared;
            try {
                // Any Throwable from the lookup, such as NoSuchMethodException on a platform
                // without the method, counts as no pre-handler.
                declared = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            } catch (Throwable e) {
                declared = (Method)null;
            }

            ph = declared;
            if (declared != null) {
                // XOR with true negates, so the method is dropped unless it is both public and
                // static; it is later invoked with a null receiver, which needs a static method.
                if ((Modifier.isPublic(declared.getModifiers()) ^ true) || (Modifier.isStatic(declared.getModifiers()) ^ true)) {
                    ph = null;
                }
            }

            Method result = (Method)ph;
            // Concurrent first calls may each do the lookup, but they store the same result.
            this._preHandler = ph;
            return result;
        } else {
            return (Method)ph;
        }
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Below API 28 the exception is passed on to the platform's pre-handler, if there is one.
        if (Build.VERSION.SDK_INT < 28) {
            Method method = this.getPreHandler();
            Object invoke;
            try {
                invoke = method != null ? method.invoke((Object)null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // The override may not declare them; they propagate unchanged, as in Kotlin.
                throw ExceptionUtils.<RuntimeException>rethrow(e);
            }
            // A null return or any object that is not an UncaughtExceptionHandler means the
            // exception is not forwarded.
            Thread.UncaughtExceptionHandler preHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (preHandler != null) {
                // The exception is reported against the current thread.
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
