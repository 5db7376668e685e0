/*
 * Callback that reports a brand's checked state, with z true for a selection, as BrandsFragment
 * reads it.
 */
package app.brands;

import pl.brilevio.api.data.data.Brand;

public interface BrandSelectionListener {
    void onBrandChecked(Brand brand, boolean z);
}
