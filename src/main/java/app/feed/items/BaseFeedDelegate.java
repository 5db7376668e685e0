/*
 * Shared binding logic for feed cards whose holder extends BaseImageHolder. It keeps the context,
 * favourite store and likes counter that subclasses hand in, and fills the common parts of a card.
 * Subclasses call bindCommonFields, which loads the main image, sets the title text, hands off to
 * the abstract bindContent for type-specific text, and finally shows or hides the ribbon label.
 * bindImageOrHide fills an optional secondary block with a round badge image and a label when the
 * item carries enough data.
 */
package app.feed.items;

import android.content.Context;
import android.widget.TextView;

import app.catalog.Ribbon2;
import app.core.FavoriteStateManager;
import app.feed.model.FeedItem;
import app.feed4.BaseImageHolder;
import app.feed4.SecondaryHolder;
import app.image.FullImageRequest;
import likes.count.LikesCounter;
import com.makeramen.roundedimageview.RoundedImageView;
import views.ViewUtils;
import app.util.view.ImageLoadTracker;
import app.util2.StringUtils;

import pl.brilevio.brilevio.model.data.Image;

public abstract class BaseFeedDelegate {

    private final Context context;
    private final FavoriteStateManager likeStore;
    private final LikesCounter callbacks;

    public BaseFeedDelegate(Context context, FavoriteStateManager likeStore, LikesCounter callbacks) {
        this.context = context;
        this.likeStore = likeStore;
        this.callbacks = callbacks;
    }

    /**
     * Falls back from title to subtitle, and returns null when both are blank; bindTitle then
     * shows nothing. Example: a title of "" and a subtitle of "New" yields "New".
     */
    private String resolveTitle(FeedItem item) {
        if (StringUtils.hasText(item.getTitle())) {
            return item.getTitle();
        } else if (StringUtils.hasText(item.getSubtitle())) {
            return item.getSubtitle();
        }
        return null;
    }

    /**
     * Ribbon text and colour go into nameView, which is shown. Without a ribbon, nameView is
     * hidden so a recycled holder does not keep the previous item's ribbon.
     */
    private void bindPreview(FeedItem item, BaseImageHolder holder) {
        Ribbon2 ribbon = item.getRibbon();
        if (ribbon != null) {
            bindTextWithColor(holder.nameView, ribbon.getText(), ribbon.getColor());
        } else {
            ViewUtils.hide(holder.nameView);
        }
    }

    /**
     * The resolved title lands in priceView, which is shown when there is text and made invisible
     * otherwise. setText runs in both branches, so old text is always replaced, by null when there
     * is no title.
     */
    private void bindTitle(FeedItem item, BaseImageHolder holder) {
        String text = resolveTitle(item);
        if (StringUtils.hasText(text)) {
            ViewUtils.show(holder.priceView);
        } else {
            ViewUtils.invisible(holder.priceView);
        }
        holder.priceView.setText(text);
    }

    /**
     * The badge is drawn oval, with the image's own colour as background while the full image
     * loads through the shared ImageLoadTracker.
     */
    private void bindImageView(RoundedImageView imageView, final Image image) {
        imageView.setOval(true);
        imageView.setBackgroundColor(image.getColor());
        ImageLoadTracker.getInstance().load(imageView, new FullImageRequest(image));
    }

    private void bindImageBlock(SecondaryHolder holder, Image image, String text) {
        ViewUtils.showSecondary(holder.layout, holder.badgeView, holder.labelView);
        bindImageView(holder.badgeView, image);
        bindText(holder.labelView, text);
    }

    private void bindText(TextView textView, String text) {
        textView.setText(text);
    }

    private void bindTextWithColor(TextView textView, String text, int color) {
        ViewUtils.show(textView);
        textView.setText(text);
        textView.setBackgroundColor(color);
    }

    protected Context getContext() {
        return context;
    }

    public LikesCounter getCallbacks() {
        return callbacks;
    }

    public FavoriteStateManager getLikeStore() {
        return likeStore;
    }

    /**
     * All three are required: an image, a non-null image URL and a subtitle with text. Missing any
     * of them makes the whole secondary layout invisible.
     */
    void bindImageOrHide(FeedItem feedItem, SecondaryHolder holder) {
        Image secondaryImage = feedItem.getImage();
        String secondaryText = feedItem.getSubtitle();
        if (secondaryImage != null && secondaryImage.getUrl() != null && StringUtils.hasText(secondaryText)) {
            bindImageBlock(holder, secondaryImage, secondaryText);
        } else {
            ViewUtils.invisible(holder.layout);
        }
    }

    abstract protected void bindContent(FeedItem item, BaseImageHolder holder);

    /**
     * Order matters for subclasses: bindContent runs after the title is bound, and the ribbon is
     * bound last.
     */
    protected void bindCommonFields(FeedItem item, BaseImageHolder holder) {
        holder.bindImage(item.getMainImage());
        bindTitle(item, holder);
        bindContent(item, holder);
        bindPreview(item, holder);
    }

}
