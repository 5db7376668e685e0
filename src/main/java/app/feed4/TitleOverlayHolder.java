/*
 * Overlay image holder that also exposes a second title view from the item layout.
 */
package app.feed4;

import pl.brilevio.brilevio.R;
import android.view.View;
import android.widget.TextView;

public class TitleOverlayHolder extends OverlayImageHolder {

    public TextView titleView2;


    public TitleOverlayHolder(View view) {
        super(view);
        titleView2 = view.findViewById(R.id.title_view2);
    }
}
