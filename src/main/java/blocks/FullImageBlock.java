package blocks;

import app.catalog.Qpon2;

/**
 * An image block shown whole inside the dialog's largest box.
 */
public class FullImageBlock extends ImageBlock {

    public FullImageBlock(Qpon2 source) {
        super(source);
    }
}
