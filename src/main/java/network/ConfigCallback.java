/*
 * Supplies the coordinates that DeviceHeadersInterceptor reads and sends on every request.
 */
package network;

public interface ConfigCallback {
    public double getLatitude();

    public double getLongitude();
}
