/*
 * Injects dependencies into a GdprActivity's fields. The component that GdprComponent builds
 * implements it.
 */
package gdpr;

import pl.brilevio.brilevio.activity.gdpr.GdprActivity;

public interface GdprInjector {
    void inject(GdprActivity activity);
}
