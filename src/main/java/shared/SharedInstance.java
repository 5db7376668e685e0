/*
 * An eagerly created singleton; with the constructor private, getInstance is the only way to reach
 * the one instance.
 */
package shared;

import singleton.SingletonBase;

public class SharedInstance extends SingletonBase {
    private static final SharedInstance sharedInstance = new SharedInstance();

    private SharedInstance() {}

    public static SharedInstance getInstance() {
        return sharedInstance;
    }
}
