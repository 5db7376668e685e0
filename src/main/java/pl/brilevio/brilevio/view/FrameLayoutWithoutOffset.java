/*
 * FrameLayout with no behaviour of its own beyond implementing HeaderView, usable wherever that
 * type is expected.
 */
package pl.brilevio.brilevio.view;

import app.util.HeaderView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutWithoutOffset extends FrameLayout implements HeaderView {
    public FrameLayoutWithoutOffset(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
