package blocks;

import app.catalog.Qpon2;

/**
 * An image block filling the dialog's width, like a banner.
 */
public class WideImageBlock extends ImageBlock {

    public WideImageBlock(Qpon2 source) {
        super(source);
    }
}
