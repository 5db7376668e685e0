package cloud.priravo.sdk;

/**
 * Holds the logger the SDK classes write to (the same instance as Logger.log).
 */
public final class SdkLogger {
    public static final Logger logger = Logger.log;

    private SdkLogger() {
    }
}
