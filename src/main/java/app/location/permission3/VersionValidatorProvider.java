/*
 * Supplies VersionValidator objects through a Dagger Factory. The provider itself is a lazily
 * created singleton held in a nested class. get and createVersionValidator build a new
 * VersionValidator on every call.
 */
package app.location.permission3;

import dagger.internal.Factory;

public final class VersionValidatorProvider implements Factory {

    public static VersionValidatorProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public VersionValidator get() {
        return VersionValidatorProvider.createVersionValidator();
    }

    public static VersionValidator createVersionValidator() {
        return new VersionValidator();
    }

    private static abstract class InstanceHolder {

        private static final VersionValidatorProvider INSTANCE = new VersionValidatorProvider();

        static VersionValidatorProvider getInstance() {
            return INSTANCE;
        }
    }
}
