/*
 * Reacts to prompt URIs raised on folder (CategoryRequest) and qpon (FullItem) items. A like
 * prompt adds the item to favourites if it is not there yet, a share prompt shares it, and a
 * subscribe prompt adds the item's brand as a favourite. The checks run like, share, subscribe in
 * an else-if chain, so only the first match acts. Favourite state comes from the passed
 * FavoriteStateManager, and both item kinds post through the EventBus given to the constructor.
 */
package app.support;

import util.ShareHelper;

import events.EventBus;

import app.core.FavoriteStateManager;
import app.core.FavoriteToggler;
import app.deeplink.DeepLinkPromptChecker;
import app.profile.fragment.ProfileFragment;

import items.CategoryRequest;
import items.FullItem;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import pl.brilevio.brilevio.model.data.Image;

public class ImageItemHandler {

    private final Context context;
    private final EventBus repository;
    /**
     * This is the app.brand FavoriteToggler, not the imported app.core one, and it serves only
     * subscribe prompts.
     */
    private final app.brand.FavoriteToggler imageLoader;
    private final DeepLinkPromptChecker uriTypeChecker = new DeepLinkPromptChecker();
    private final SnackbarHelper snackbarHelper = new SnackbarHelper();

    public ImageItemHandler(Context context, EventBus repository) {
        this.context = context;
        this.repository = repository;
        imageLoader = new app.brand.FavoriteToggler(context, repository);
    }

    private void handleLegacyItem(ViewGroup container, FavoriteStateManager checker, CategoryRequest item, Context context) {
        // A like only adds and never removes: the toggle runs only when the folder is not yet a
        // favourite, and the SnackbarHelper snackbar is shown either way.
        boolean isAdded = checker.isFolderFavorite(item);
        if (!isAdded) {
            FavoriteToggler.toggleFolder(context, checker, repository, item);
        }
        snackbarHelper.showError(context, container);
    }

    private void handleOtherItem(ViewGroup container, FavoriteStateManager checker, FullItem item, Context context) {
        // Same rule for qpons: toggle only when not yet a favourite, then the snackbar in both
        // cases.
        boolean isAdded = checker.isQponFavorite(item);
        if (!isAdded) {
            FavoriteToggler.toggleQpon(context, checker, repository, item);
        }
        snackbarHelper.showError(context, container);
    }

    public void handleItemUri(ViewGroup container, FavoriteStateManager checker, Uri uri,
                              CategoryRequest item, ProfileFragment fragment) {
        // The image is read up front but used only by the subscribe branch.
        Image image = item.getImage();
        if (uriTypeChecker.isLikePrompt(uri)) {
            handleLegacyItem(container, checker, item, context);
        } else if (uriTypeChecker.isSharePrompt(uri)) {
            ShareHelper.shareFolder(context, repository, item);
        } else if (uriTypeChecker.isSubscribePrompt(uri) && image != null && item.getBrandId() != 0L) {
            imageLoader.addFavorite(container, item.getBrandId(), item.getBrandName(), image, true);
            // Only the folder path marks the fragment as checked after subscribing.
            fragment.setChecked(true);
        }
    }

    public void handleOtherItemUri(ViewGroup container, FavoriteStateManager checker, Uri uri,
                                   FullItem item) {
        Image image = item.getImage();
        if (uriTypeChecker.isLikePrompt(uri)) {
            handleOtherItem(container, checker, item, context);
        } else if (uriTypeChecker.isSharePrompt(uri)) {
            ShareHelper.shareQpon(context, repository, item);
        } else if (uriTypeChecker.isSubscribePrompt(uri) && image != null) {
            imageLoader.addFavorite(container, item.getBrandId(), item.getBrandName(), image, true);
        }
    }
}
