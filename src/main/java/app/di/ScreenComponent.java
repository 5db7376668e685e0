/*
 * Dagger Android injector for screens, created through a nested injector Builder factory.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface ScreenComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
