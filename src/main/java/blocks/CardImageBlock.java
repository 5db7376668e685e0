package blocks;

import app.catalog.Qpon2;

/**
 * An image block filling the dialog's largest box, cropped to it.
 */
public class CardImageBlock extends ImageBlock {

    public CardImageBlock(Qpon2 source) {
        super(source);
    }
}
