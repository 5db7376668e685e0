/*
 * Callback for a favorite click on a brand, given its id, title and image.
 */
package app.brand;

import pl.brilevio.brilevio.model.data.Image;

public interface FavoriteListener {
    void onFavoriteClick(Long brandId, String title, Image image);
}
