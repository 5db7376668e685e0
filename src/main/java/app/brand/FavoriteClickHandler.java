/*
 * A FavoriteListener that adds the clicked brand to favorites only when notifications are enabled
 * and the brand is not already notified; otherwise it does nothing. No undo action is set, so the
 * snackbar's undo falls back to the toggler's own revert.
 */
package app.brand;

import android.content.Context;
import android.view.ViewGroup;

import events.EventBus;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.storage.SettingsStorage;

public class FavoriteClickHandler implements FavoriteListener {
    private Context context;
    private ViewGroup container;
    private EventBus analytics;

    public FavoriteClickHandler(Context context, ViewGroup container, EventBus tracker) {
        this.context = context;
        this.container = container;
        this.analytics = tracker;
    }

    @Override
    public void onFavoriteClick(Long id, String name, Image image) {
        SettingsStorage settings = SettingsStorage.getInstance(this.context);
        if (settings.isNotificationsEnabled()) {
            FavoriteToggler controller = new FavoriteToggler(this.context, this.analytics);
            controller.addFavoriteIfMissing(this.container, id, name, image);
        }

    }
}
