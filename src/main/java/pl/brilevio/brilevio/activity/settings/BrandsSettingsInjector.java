/*
 * Sets BrandsSettingsActivity's package-private brandUseCase field, which onBrandSelected uses to
 * toggle a brand.
 */
package pl.brilevio.brilevio.activity.settings;

import app.core.BrandNotifier;

public abstract class BrandsSettingsInjector {

    public static void injectBrandUseCase(BrandsSettingsActivity activity, BrandNotifier brandUseCase) {
        activity.brandUseCase = brandUseCase;
    }
}
