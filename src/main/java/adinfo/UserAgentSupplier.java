package adinfo;

/**
 * Gives the User-Agent the ad requests are sent with; null means none is set.
 */
public interface UserAgentSupplier {
    String getUserAgent();
}
