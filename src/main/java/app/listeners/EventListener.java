/*
 * Callback that receives a PictureItem when an event occurs for it.
 */
package app.listeners;

import gallery.PictureItem;

public interface EventListener {
    void onEvent(PictureItem pictureItem);
}
