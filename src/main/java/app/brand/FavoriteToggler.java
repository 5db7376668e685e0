/*
 * Adds or removes a brand as a favorite through BrandNotifier, storing the choice in
 * ConfigStorage, and reports each change in a snackbar showing the brand image. Adding shows the
 * snackbar first and then stores the favorite; removing stores first and then shows a plain
 * snackbar. An added favorite can carry an undo action: either the one the caller set through
 * setAction, or a default that calls revertFavorite. The message, action text and colour come from
 * resources chosen by the favorite flag.
 */
package app.brand;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.ViewGroup;

import app.core.BrandNotifier;
import app.topic.TopicSubscriptions;
import events.EventBus;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.storage.ConfigStorage;
import app.ui.snackbar.Snackbars;

public class FavoriteToggler {
    private BrandNotifier manager;
    private Context context;
    /**
     * Undo action set by the caller. When it is null, the undo snackbar builds a default revert
     * instead.
     */
    private Action2 pendingAction;
    private ConfigStorage storage;

    public FavoriteToggler(Context context, EventBus tracker) {
        this.context = context;
        this.storage = ConfigStorage.getInstance(context);
        this.manager = new BrandNotifier(tracker, new TopicSubscriptions(context));
    }

    private String getMessage(String brandName, boolean favorite) {
        int titleRes = this.getTitleRes(favorite);
        return this.context.getString(titleRes, brandName);
    }

    private Action2 getUndoAction(final ViewGroup container, final long brandId, final String brandName, final Image image) {
        // Returns the caller's action unchanged when there is one, ignoring the other arguments.
        // Otherwise it captures them in a new action that reverts this brand.
        if (this.pendingAction != null) {
            return this.pendingAction;
        } else {
            Action2 action = new Action2() {
                @Override
                public void run() {
                    FavoriteToggler.this.runRevert(container, brandId, brandName, image);
                }
            };
            return action;
        }
    }

    private String getActionText(boolean favorite) {
        int actionTextRes = this.getActionTextRes(favorite);
        return this.context.getString(actionTextRes);
    }

    private int getActionTextRes(boolean favorite) {
        return favorite ? R.string.favorite_toggler_text_2 : R.string.favorite_toggler_text;
    }

    private int getTitleRes(boolean favorite) {
        return favorite ? R.string.favorite_toggler_text_3 : R.string.favorite_toggler_text_4;
    }

    private void runRevert(ViewGroup container, long brandId, String brandName, Image image) {
        this.revertFavorite(container, brandId, brandName, image);
    }

    private Snackbars buildSnackbar(ViewGroup container, long brandId, String brandName, Image image, boolean initiallyFavorite) {
        // Always uses the favorite resources, since it only reports additions; initiallyFavorite
        // only decides whether an undo action is attached. addFavoriteIfMissing passes true and
        // gets the undo snackbar, while FavoriteCheckListener reaches here with false and gets the
        // plain one.
        int iconRes = this.getIconRes(true);
        String actionText = this.getActionText(true);
        String message = this.getMessage(brandName, true);
        return initiallyFavorite ? this.buildActionSnackbar(container, brandId, brandName, image, iconRes, actionText, message) : this.buildPlainSnackbar(container, image, iconRes, actionText, message);
    }

    private Snackbars buildActionSnackbar(ViewGroup container, long brandId, String brandName, Image image, int iconRes, String actionText, String message) {
        return Snackbars.makeAction(container, image, iconRes, actionText, message, -1, this.getUndoAction(container, brandId, brandName, image));
    }

    private Snackbars buildPlainSnackbar(ViewGroup container, Image image, int iconRes, String actionText, String message) {
        return Snackbars.make(container, image, iconRes, actionText, message, -1);
    }

    private int getIconRes(boolean favorite) {
        return favorite ? R.color.color_favorite_toggler : R.color.color_favorite_toggler_2;
    }

    public BrandNotifier getManager() {
        return this.manager;
    }

    public void setAction(Action2 action) {
        this.pendingAction = action;
    }

    public void addFavorite(ViewGroup container, long brandId, String brandName, Image image, boolean initiallyFavorite) {
        // The snackbar is shown before the favorite is stored.
        this.buildSnackbar(container, brandId, brandName, image, initiallyFavorite).show();
        this.manager.setNotify(this.storage, brandId, brandName, true);
    }

    public void toggleFavorite(ViewGroup container, long brandId, String brandName, Image image, boolean isFavorite, boolean initiallyFavorite) {
        // true adds with a snackbar; false removes through revertFavorite.
        if (isFavorite) {
            this.addFavorite(container, brandId, brandName, image, initiallyFavorite);
        } else {
            this.revertFavorite(container, brandId, brandName, image);
        }

    }

    public void addFavoriteIfMissing(ViewGroup container, long brandId, String brandName, Image image) {
        // Skips both the snackbar and the storage update when the brand is already notified, so
        // repeated clicks show no duplicate snackbars.
        if (!this.manager.isBrandNotified(this.storage, brandId)) {
            this.buildSnackbar(container, brandId, brandName, image, true).show();
            this.manager.setNotify(this.storage, brandId, brandName, true);
        }

    }

    public void removeFavorite(long brandId, String brandName) {
        this.manager.setNotify(this.storage, brandId, brandName, false);
    }

    /**
     * Package-private so BrandFragment's undo can call it. It stores the removal, then shows a
     * plain snackbar with the non-favorite resources and no undo.
     */
    void revertFavorite(ViewGroup container, long brandId, String brandName, Image image) {
        this.removeFavorite(brandId, brandName);
        int iconRes = this.getIconRes(false);
        String actionText = this.getActionText(false);
        String message = this.getMessage(brandName, false);
        this.buildPlainSnackbar(container, image, iconRes, actionText, message).show();
    }

    /**
     * Runnable subtype used as the snackbar's undo callback.
     */
    public interface Action2 extends Runnable {
        void run();
    }
}
