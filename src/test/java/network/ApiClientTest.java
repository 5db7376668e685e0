/*
 * Starts the backend that BackendStandIn serves, then points ApiConfig and the shared
 * ApiClientProvider at its URL before each test. The tests register a user in two steps and log
 * in, then fetch the catalogue and check that it is parsed.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import apiclient.ApiCallFactory;
import apiclient.DeviceService;
import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import pl.brilevio.api.data.api40.DataStructure;
import pl.brilevio.api.data.api40.LoginData;
import pl.brilevio.brilevio.storage.ApiConfig;
import retrofit2.Response;

/** The app's own API client against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private ApiClientProvider provider;
    private ApiCallFactory api;

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(BackendStandIn.start());
        provider = ApiClientProvider.getInstance();
        // Retrofit requires a base URL that ends with "/", so one is appended to the stored URL.
        provider.configure(new ApiConfig().getBaseUrl() + "/", false, Collections.emptyList());
        api = provider.getApiCallFactory();
    }

    @Test
    public void registersAnonymouslyThenByEmailAndLogsIn() throws Exception {
        // DeviceService gets a fresh client from the provider's builder and fetches an anonymous
        // user id. That id is then upgraded to an e-mail account.
        String anonymousId = new DeviceService(provider.newClientBuilder().build(), new ApiConfig().getBaseUrl())
                .fetchUserId("device-registration");
        LoginData registered = api.getAuthService()
                .registerUserNormal(anonymousId, "ann@example.com", "secret123", 1).execute().body();
        LoginData loggedIn = api.getAuthService().loginUser("ann@example.com", "secret123").execute().body();

        assertNotNull(registered.getUserId());
        // Logging in returns the same user id that registration created.
        assertEquals(registered.getUserId(), loggedIn.getUserId());
        // A wrong password has to give an unsuccessful response, which is why the response is
        // checked rather than its body.
        Response<LoginData> wrong = api.getAuthService().loginUser("ann@example.com", "wrong").execute();
        assertFalse(wrong.isSuccessful());
    }

    @Test
    public void catalogueComesBackParsed() throws Exception {
        // makeItSafe() is applied to the parsed body before any of its fields are read.
        DataStructure data = api.getDataService().getData(0).execute().body().makeItSafe();

        assertFalse(data.newFeed.newspapers.isEmpty());
        assertTrue(data.newFeed.qpons.get(0).id > 0);
    }
}
