package apiclient;

import java.io.IOException;

import okhttp3.OkHttpClient;

import pl.brilevio.api.services.DeviceValidateService;
import pl.brilevio.api.services.LoginService;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The device's own calls, made before a user id exists: anonymous registration and device-id
 * validation. It has its own client (network.DeviceIdValidator runs inside the user-header
 * interceptor of the main client, so going through that client would loop).
 */
public class DeviceService {
    private final Retrofit retrofit;
    private DeviceValidateService api;
    private LoginService loginService;

    public DeviceService(OkHttpClient client, String baseUrl) {
        this.retrofit = new RetrofitFactory().create(baseUrl, client);
    }

    /**
     * Registers the device anonymously and returns the user id the server issues for it, or null
     * when the server gives no id. Network failures propagate.
     */
    public String fetchUserId(String deviceId) throws IOException {
        Response<String> response = getLoginService().registerAnonymous(deviceId).execute();
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        return response.body().trim();
    }

    public synchronized DeviceValidateService getApi() {
        if (api == null) {
            api = retrofit.create(DeviceValidateService.class);
        }
        return api;
    }

    private synchronized LoginService getLoginService() {
        if (loginService == null) {
            loginService = retrofit.create(LoginService.class);
        }
        return loginService;
    }
}
