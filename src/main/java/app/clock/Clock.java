package app.clock;

/**
 * The wall clock, in milliseconds since the epoch; injected so tests can subclass it with a fixed
 * time. now() and currentTimeMillis() give the same value.
 */
public class Clock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long now() {
        return currentTimeMillis();
    }
}
