/*
 * Callback with the clicked object; HomeSectionAdapter passes it to four carousel factories.
 */
package app.carousel;

public interface ItemClickListener {
    void onItemClick(Object object);
}
