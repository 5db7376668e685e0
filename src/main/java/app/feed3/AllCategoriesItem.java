/*
 * A Category2 that carries its own title and image URL and returns them through getName and
 * getDisplayPath. CategoriesView places one at the head of the category strip, and CategoryAdapter
 * recognises it by its type.
 */
package app.feed3;

import app.catalog.Category2;

public class AllCategoriesItem extends Category2 {

    private String title;
    private String imageUrl;

    public AllCategoriesItem(String title, String imageUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    @Override
    public String getDisplayPath() {
        return this.imageUrl;
    }

    @Override
    public String getName() {
        return this.title;
    }
}
