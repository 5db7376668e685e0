/*
 * Fills a stats row: the received count as text, a description built from the shared count, and a
 * background chosen by count range. bindEmpty shows a placeholder instead. The two bind methods
 * swap visibility between the placeholder and the details container.
 */
package ui.viewholder;

import views.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import pl.brilevio.brilevio.R;

public class StatsViewHolder {


    protected ViewGroup backgroundView;
    protected TextView countView;
    protected TextView labelView;
    protected ViewGroup detailsContainer;
    protected View placeholderView;
    private final Context context;

    public StatsViewHolder(View view) {
        backgroundView = view.findViewById(R.id.background_wrapper);
        countView = view.findViewById(R.id.post_count_text_view);
        labelView = view.findViewById(R.id.description_text_view);
        detailsContainer = view.findViewById(R.id.content_wrapper);
        placeholderView = view.findViewById(R.id.right_arrow_image_view);
        context = view.getContext();
    }

    /**
     * Below 1 and 100 or more both use the zero drawable, 1 to 10 use the first emoticon and 11 to
     * 99 the second. For example, 42 takes the third branch.
     */
    private int backgroundForCount(int count) {
        if (count < 1) {
            return R.drawable.ic_round_zero_24dp;
        } else if (count < 11) {
            return R.drawable.ic_user_emoticon_1_26dp;
        } else if (count < 100) {
            return R.drawable.ic_user_emoticon_9_26dp;
        } else {
            return R.drawable.ic_round_zero_24dp;
        }
    }

    /**
     * Does nothing when received is null. When shared is null the label keeps its old text, but
     * the count, background and visibility still update.
     */
    public void bindCounts(Long shared, Long received) {
        if (received != null) {
            String countText = String.valueOf(received);
            countView.setText(countText);
            if (shared != null) {
                // Narrowed to int, which both picks the plural form and fills its count. The
                // pluralized text becomes the single format argument of entries_received.
                final int sharedInt = shared.intValue();
                Object[] args = new Object[1];
                String sharesText = context.getResources().getQuantityString(R.plurals.posts_shared, sharedInt, sharedInt);
                args[0] = sharesText;
                String descriptionText = context.getString(R.string.entries_received, args);
                labelView.setText(descriptionText);
            }
            backgroundView.setBackgroundResource(backgroundForCount(received.intValue()));

            ViewUtils.hide(placeholderView);
            ViewUtils.show(detailsContainer);
        }
    }

    public void bindEmpty() {
        ViewUtils.show(placeholderView);
        ViewUtils.hide(detailsContainer);

        backgroundView.setBackgroundResource(R.drawable.ic_round_zero_24dp);
    }
}
