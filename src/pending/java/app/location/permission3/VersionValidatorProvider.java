package app.location.permission3;

import N5.c_2;

/**
 * The provider is one shared instance, created on first use through the holder class. Each get()
 * builds a new VersionValidator.
 */
public final class VersionValidatorProvider implements c_2 {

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
