/*
 * Entry point that fills a NewspaperFragment's fields; DaggerInjector's InjectorImpl implements
 * it.
 */
package injection2;

import app.viewer.NewspaperFragment;

public interface Injector {
    void inject(NewspaperFragment fragment);
}
