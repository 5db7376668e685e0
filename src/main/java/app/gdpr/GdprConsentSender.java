/*
 * Sends one GDPR consent choice using a one-off HTTP client that carries the given device id. The
 * call blocks until it ends, and network errors are discarded.
 */
package app.gdpr;

import java.io.IOException;

import network.ApiClientProvider;
import network.ConfigCallback;
import network.DeviceHeadersInterceptor;
import apiclient.RetrofitFactory;

import okhttp3.OkHttpClient;

import pl.brilevio.api.services.GdprService;

public class GdprConsentSender {

    private final ApiClientProvider clientFactory;
    private final ConfigCallback interceptorFactory;

    public GdprConsentSender(ApiClientProvider clientFactory, ConfigCallback interceptorFactory) {
        this.clientFactory = clientFactory;
        this.interceptorFactory = interceptorFactory;
    }

    private void sendConsentRequest(String deviceId, String userId, boolean accepted) throws IOException {
        // A fresh builder per call binds this device id into this client's headers only.
        OkHttpClient.Builder builder = clientFactory.newClientBuilder();
        builder.addInterceptor(
            new DeviceHeadersInterceptor(() -> deviceId, interceptorFactory));
        // execute runs synchronously on the calling thread, so this cannot run on Android's main
        // thread. Accepted is sent as 1 and declined as 0.
        new RetrofitFactory().create(clientFactory.getBaseUrl(), builder.build())
            .create(GdprService.class)
            .updateGdprConsent(userId, accepted ? 1 : 0)
            .execute();
    }

    public void sendConsent(String deviceId, String userId, boolean accepted) {
        try {
            sendConsentRequest(deviceId, userId, accepted);
        } catch (IOException error) {
            // Network failures are ignored
        }
    }
}
