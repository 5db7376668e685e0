package blocks;

import app.catalog.Qpon2;

/**
 * An image block filling the dialog's width, as a banner.
 */
public class BannerImageBlock extends ImageBlock {

    public BannerImageBlock(Qpon2 source) {
        super(source);
    }
}
