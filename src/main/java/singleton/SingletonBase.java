package singleton;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import events.EventHandler;

/**
 * A small Otto-like bus for screens: register(object) finds its public one-argument methods
 * marked @events.EventHandler (declared in its class or superclasses), post(event) calls each
 * registered method whose parameter type the event is an instance of, and unregister(object)
 * removes them. Registering twice or unregistering an unknown object changes nothing. Delivery
 * is on the main thread: synchronous there, handed to the main looper otherwise.
 */
public abstract class SingletonBase {
    private static final Map<Class<?>, List<Method>> HANDLERS_BY_CLASS = new ConcurrentHashMap<>();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public void register(Object target) {
        if (target == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        for (Subscriber subscriber : subscribers) {
            if (subscriber.target == target) {
                // Already registered: its handlers are called once per event, not twice.
                return;
            }
        }
        subscribers.add(new Subscriber(target, handlersOf(target.getClass())));
    }

    public void unregister(Object target) {
        if (target == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        // An object that is not registered is left alone.
        for (Subscriber subscriber : subscribers) {
            if (subscriber.target == target) {
                subscribers.remove(subscriber);
                return;
            }
        }
    }

    public void post(final Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        for (Subscriber subscriber : subscribers) {
            for (Method method : subscriber.methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    invoke(subscriber.target, method, event);
                }
            }
        }
    }

    private static void invoke(Object target, Method method, Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Could not dispatch event " + event + " to " + method, cause);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static List<Method> handlersOf(Class<?> type) {
        List<Method> cached = HANDLERS_BY_CLASS.get(type);
        if (cached != null) {
            return cached;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.isBridge()) {
                    continue;
                }
                if (method.getParameterTypes().length != 1 || !Modifier.isPublic(method.getModifiers())) {
                    throw new IllegalArgumentException("Method " + method + " has @EventHandler but is not"
                            + " public with exactly one argument.");
                }
                if (!overridden(methods, method)) {
                    // The declaring class itself may be package-private.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        HANDLERS_BY_CLASS.put(type, methods);
        return methods;
    }

    /** A subclass's override was found first; the superclass method is the same handler. */
    private static boolean overridden(List<Method> found, Method method) {
        for (Method m : found) {
            if (m.getName().equals(method.getName())
                    && m.getParameterTypes()[0] == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static final class Subscriber {
        final Object target;
        final List<Method> methods;

        Subscriber(Object target, List<Method> methods) {
            this.target = target;
            this.methods = methods;
        }
    }
}
