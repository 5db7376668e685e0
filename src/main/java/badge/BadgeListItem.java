/*
 * Binds one BadgeListData row into a carousel view holder. The header shows a title chosen by row
 * position, a "show all" link and a count badge. The row's items go to a new SearchMultiAdapter on
 * the holder's RecyclerView. Clicking the link reports the row's position to the selection
 * listener. The link is visible only when the last item is a PositionedItem.
 */
package badge;

import app.carousel.CarouselBinder;
import app.carousel.CarouselViewHolder;
import app.listeners.CompositeListener;
import app.search.results.SuggestionSelectListener;
import app.search.ui.SearchMultiAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.search2.PositionedItem;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.NameAndValueView;

public class BadgeListItem extends CarouselBinder {

    private CompositeListener tracker;

    private SuggestionSelectListener listener;

    public BadgeListItem(Context context, BadgeListData data, RecyclerView.RecycledViewPool recycledViewPool,
                         CompositeListener tracker,
                         SuggestionSelectListener listener) {
        super(context, data, recycledViewPool);
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public void bindItems(CarouselViewHolder viewHolder, Object params) {
        bindList(viewHolder, (List) params);
    }

    public void bindList(CarouselViewHolder viewHolder, List params) {
        NameAndValueView nameAndValueView = viewHolder.infoView;
        nameAndValueView.setTexts(context.getString(getTitleResId()), context.getString(R.string.title_show_all));
        nameAndValueView.setTextValueVisibility(hasFooter());
        nameAndValueView.setCountBadge(((BadgeListData) item).getCountBadge());
        nameAndValueView.setOnRightTextViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row position from BadgeListData, not the index of any item in the
                // row.
                listener.onSuggestionSelected(((BadgeListData) item).getPosition());
            }
        });
        // A fresh adapter is created on each bind and shares the tracker and selection listener
        // given to this binder.
        SearchMultiAdapter adapter = new SearchMultiAdapter(getContext(), params, tracker, listener);
        viewHolder.recyclerView.setAdapter(adapter);
    }

    private int getTitleResId() {
        // Position 0 gets the new-products title. Every other position, such as 1 or 2, gets the
        // badges title.
        if (((BadgeListData) item).getPosition() == 0){
            return R.string.new_products_title;
        }
        return R.string.badges_title;
    }

    private boolean hasFooter() {
        // Expects a non-empty item list. Only the last element decides, so a PositionedItem
        // anywhere else does not show the link.
        int lastPosition = ((BadgeListData) item).getItems().size() - 1;
        return ((BadgeListData) item).getItems().get(lastPosition) instanceof PositionedItem;
    }

    @Override
    public List getModel() {
        return ((BadgeListData) item).getItems();
    }
}
