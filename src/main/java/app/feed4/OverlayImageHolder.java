/*
 * Square image holder that also exposes badge and label overlay views through a SecondaryHolder
 * built on the same item view.
 */
package app.feed4;

import android.view.View;

public class OverlayImageHolder extends FixedRatioImageHolder {

    public SecondaryHolder overlay;


    public OverlayImageHolder(View view) {
        super(view);
        overlay = new SecondaryHolder(view);
    }
}
