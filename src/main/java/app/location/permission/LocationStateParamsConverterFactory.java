/*
 * Dagger factory for LocationStateParamsConverter. create() returns one factory held lazily in
 * InstanceHolder, while get() and provide() build a new stateless converter on each call.
 */
package app.location.permission;

import dagger.internal.Factory;

public final class LocationStateParamsConverterFactory implements Factory {
    public static LocationStateParamsConverterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LocationStateParamsConverter provide() {
        return new LocationStateParamsConverter();
    }

    @Override
    public LocationStateParamsConverter get() {
        return provide();
    }

    private static abstract class InstanceHolder {
        private static final LocationStateParamsConverterFactory INSTANCE = new LocationStateParamsConverterFactory();

        static LocationStateParamsConverterFactory getInstance() {
            return INSTANCE;
        }
    }
}
