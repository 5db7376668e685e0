/*
 * Closed set of two permission states, Denied and Granted, each a singleton; the private base
 * constructor keeps outside classes from adding subtypes.
 */
package app.location.permission3;

public abstract class LocationState {

    private LocationState() {
    }

    public static final class Denied extends LocationState {

        public static final Denied INSTANCE = new Denied();

        private Denied() {
            super();
        }
    }

    public static final class Granted extends LocationState {

        public static final Granted INSTANCE = new Granted();

        private Granted() {
            super();
        }
    }
}
