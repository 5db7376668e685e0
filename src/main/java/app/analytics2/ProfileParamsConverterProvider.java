/*
 * Dagger factory for ProfileParamsConverter: one shared provider instance, created lazily, which
 * makes a new converter on every get.
 */
package app.analytics2;

import dagger.internal.Factory;

public final class ProfileParamsConverterProvider implements Factory
{
    public static ProfileParamsConverterProvider getInstance() {
            return InstanceHolder.getInstance();
        }

        public static ProfileParamsConverter createConverter() {
        return new ProfileParamsConverter();
    }

        @Override
        public ProfileParamsConverter get() {
        return createConverter();
    }

        /**
         * Holder idiom: INSTANCE is created when getInstance first loads this class, and JVM class
         * initialisation makes that thread-safe.
         */
        private static abstract class InstanceHolder {
            private static final ProfileParamsConverterProvider INSTANCE = new ProfileParamsConverterProvider();

        static ProfileParamsConverterProvider getInstance() {return INSTANCE;}
    }
}
