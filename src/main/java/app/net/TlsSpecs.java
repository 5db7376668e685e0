/*
 * Keeps a TLS protocol version and a fixed list of eight cipher suites as private instance fields,
 * next to a method that takes an OkHttp client builder.
 */
package app.net;

import okhttp3.CipherSuite;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

public final class TlsSpecs {

    /**
     * Only TLS 1.2 is named; no fallback version is listed.
     */
    private final TlsVersion tlsVersion = TlsVersion.TLS_1_2;

    /**
     * Four ECDHE suites using CBC come first, then four suites with plain RSA key exchange, two of
     * which use GCM.
     */
    private final CipherSuite[] cipherSuites = {
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384
    };

    // Leaves the builder unchanged
    public void applyTo(OkHttpClient.Builder client) {
    }
}
