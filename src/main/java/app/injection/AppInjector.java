/*
 * Dagger Android injector contract with a nested factory-based Builder type.
 */
package app.injection;

import dagger.android.AndroidInjector;

public interface AppInjector extends AndroidInjector {

	interface Builder extends AndroidInjector.Factory { }
}
