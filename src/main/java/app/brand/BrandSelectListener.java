/*
 * Callback for a brand being picked, receiving the api Brand model.
 */
package app.brand;

import pl.brilevio.api.data.data.Brand;

public interface BrandSelectListener {
    void onBrandSelected(Brand brand);
}
