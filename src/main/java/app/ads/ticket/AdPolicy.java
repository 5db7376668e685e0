package app.ads.ticket;

import android.widget.TextView;

import app.feed4.BaseImageHolder;
import pl.brilevio.brilevio.R;
import subscriptions.ResultHandler;
import views.ViewUtils;

/**
 * Shows the "new" label of an offer or leaflet row. The result is the Boolean of
 * app.filter.EventFilter / SessionFilter: the item is new and was not opened yet.
 * RequestManager has hidden the subtitle before the request, so only a true result shows it.
 */
public class AdPolicy implements ResultHandler {

    @Override
    public void onResult(BaseImageHolder holder, Object result) {
        TextView label = holder.subtitleView;
        if (label == null) {
            return;
        }
        if (Boolean.TRUE.equals(result)) {
            label.setText(R.string.ad_policy_new);
            ViewUtils.show(label);
        } else {
            label.setText(null);
            ViewUtils.makeInvisible(label);
        }
    }
}
