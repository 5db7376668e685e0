package blocks;

import app.catalog.Qpon2;
import app.feed.models.Offer;

/**
 * An offer shown as a picture with a caption (ImagePresenter). The subclass says how the picture
 * is fitted into the dialog: full, banner, wide, card or square.
 */
public abstract class ImageBlock extends Offer {

    protected ImageBlock(Qpon2 source) {
        super(source);
    }

    /**
     * The picture's address; the same field the other picture offers (ImageOnlyCoupon,
     * TwoSideCoupon) read their image from.
     */
    public String getUrl() {
        return getSource().getUrl();
    }

    /**
     * The caption under the picture: the offer's name, as the other presenters bind it.
     */
    public String getDescription() {
        return getName();
    }
}
