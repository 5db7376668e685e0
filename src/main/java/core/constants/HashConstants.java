/*
 * Exposes one fixed string through a static getter; the class is abstract, so it is not
 * instantiated directly.
 */
package core.constants;

public abstract class HashConstants {

    public static String getHash() {
        return "YOUR_SECRET_HASH";
    }
}
