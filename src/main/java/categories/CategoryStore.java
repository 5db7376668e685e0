package categories;

import android.widget.TextView;

import app.feed4.BaseImageHolder;
import pl.brilevio.brilevio.R;
import subscriptions.ResultHandler;
import views.ViewUtils;

/**
 * Shows on a folder card how many of its offers and leaflets are new and not opened yet. The
 * result is the count of app.filter.UsageCalculator; with none new the subtitle stays hidden.
 */
public class CategoryStore implements ResultHandler {

    @Override
    public void onResult(BaseImageHolder holder, Object result) {
        TextView label = holder.subtitleView;
        if (label == null) {
            return;
        }
        int count = result instanceof Number ? ((Number) result).intValue() : 0;
        if (count > 0) {
            label.setText(label.getResources().getQuantityString(R.plurals.category_store_new, count, count));
            ViewUtils.show(label);
        } else {
            label.setText(null);
            ViewUtils.makeInvisible(label);
        }
    }
}
