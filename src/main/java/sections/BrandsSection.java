package sections;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionsListener;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.NameAndValueView;

/**
 * A block added under a list (as its footer): a title row whose right-hand text opens all brands
 * through the listener's onShowAllClick, above a sideways-scrolling row showing the adapter's
 * brand suggestions. Later data goes through the adapter; the block itself is built once.
 */
public class BrandsSection extends LinearLayout {
    public BrandsSection(Context context, RecyclerView.Adapter adapter, ActionsListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        NameAndValueView title = new NameAndValueView(context);
        title.setDefaultPadding();
        title.setTexts(context.getString(R.string.user_brands_browsing), context.getString(R.string.buttonDetails));
        title.setOnRightTextViewClickListener(view -> listener.onShowAllClick());
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
