package blocks;

import app.catalog.Qpon2;

/**
 * An image block cropped to a square as wide as the dialog.
 */
public class SquareImageBlock extends ImageBlock {

    public SquareImageBlock(Qpon2 source) {
        super(source);
    }
}
