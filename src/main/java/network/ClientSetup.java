/*
 * Wires ApiClientProvider for the app. It builds the device-header and user-header interceptors,
 * sets the base URL with a trailing slash and logging switched off, and points the HTTP cache at
 * the context's cache directory. It must run before the provider first builds its client, because
 * the client is cached after that.
 */
package network;

import android.content.Context;

import app.core.UserSession;

import java.util.ArrayList;
import java.util.List;

public abstract class ClientSetup {

    private static List createInterceptors(final DeviceIdValidator ensurer, final UserSession settings, final ConfigCallback location) {
        final List list = new ArrayList();
        // The device-header interceptor is added first, so it runs before the user-header
        // interceptor; the same UserSession serves as its token source.
        list.add(new DeviceHeadersInterceptor(settings, location));
        list.add(new UserHeadersInterceptor(settings, ensurer));
        return list;
    }

    public static void setup(Context context, ApiClientProvider api, String apiServer, DeviceIdValidator ensurer, UserSession settings, ConfigCallback location) {
        final List createInterceptors = ClientSetup.createInterceptors(ensurer, settings, location);
        // Appends "/" because Retrofit needs base URLs that end in a slash, so apiServer is
        // expected without one.
        api.configure(apiServer + "/", false, createInterceptors);
        api.setCacheDir(context.getCacheDir());
    }
}
