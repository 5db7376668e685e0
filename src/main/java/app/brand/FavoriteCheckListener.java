/*
 * Handles changes of the brand favorite toggle. With notifications enabled it adds or removes the
 * favorite through FavoriteToggler, which shows a snackbar. With them disabled it stores the new
 * state directly through BrandNotifier without a snackbar, and on checking it also shows an info
 * dialog. Each change builds its own toggler, so no undo action carries over between changes.
 */
package app.brand;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.core.BrandNotifier;
import app.ui.dialog2.InfoDialog;
import events.EventBus;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;

public class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    private FragmentActivity activity;
    private ViewGroup container;
    private long brandId;
    private String brandName;
    private Image image;
    private EventBus analytics;

    public FavoriteCheckListener(FragmentActivity activity, ViewGroup container, long id, String name, Image image, EventBus tracker) {
        this.activity = activity;
        this.container = container;
        this.brandId = id;
        this.brandName = name;
        this.image = image;
        this.analytics = tracker;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FavoriteToggler controller = new FavoriteToggler(buttonView.getContext(), this.analytics);
        SettingsStorage settings = SettingsStorage.getInstance(buttonView.getContext());
        if (settings.isNotificationsEnabled()) {
            // initiallyFavorite is false, so adding shows a plain snackbar without an undo action.
            controller.toggleFavorite(this.container, this.brandId, this.brandName, this.image, isChecked, false);
        } else {
            ConfigStorage storage = ConfigStorage.getInstance(buttonView.getContext());
            BrandNotifier manager = controller.getManager();
            manager.setNotify(storage, this.brandId, this.brandName, isChecked);
        }

        // The setting is read a second time; when it is off and the box was checked, the dialog
        // follows the silent update above.
        if (!settings.isNotificationsEnabled() && isChecked) {
            InfoDialog.show(this.activity);
        }

    }
}
