package app.core;

/**
 * The device id (token) the API knows this installation by; UserSession implements it, and
 * network.DeviceHeadersInterceptor sends it in the Brilevio-DeviceId/-DeviceHash headers.
 */
public interface TokenProvider {
    String getToken();
}
