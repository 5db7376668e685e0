/*
 * Returns a new AdPageInserter from the module on each call, throwing NullPointerException if the
 * module ever returns null.
 */
package injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.newspaper.AdPageInserter;

public abstract class ServiceHelperFactory implements Factory {
    public static AdPageInserter provideServiceHelper(AppModule module) {
        return (AdPageInserter) Preconditions.checkNotNullFromProvides(module.createServiceHelper());
    }
}
