/*
 * A singleton with a static initialized flag that markInitialized sets to true; the flag stays set
 * for the life of the class.
 */
package app.guard;

public final class InitGuard {

    private static boolean initialized;

    public static final InitGuard INSTANCE = new InitGuard();

    private static final String className = InitGuard.class.getCanonicalName();

    private InitGuard() {}

    public static final void markInitialized() {
        initialized = true;
    }
}
