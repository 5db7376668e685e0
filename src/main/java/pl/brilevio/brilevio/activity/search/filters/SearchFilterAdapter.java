/*
 * Shows filter groups as an expandable list. A caller-supplied header view comes first, then each
 * group's title row and its checkable option rows. The header sits on a placeholder empty group at
 * position 0 with view type 100, which both the parent-type check and view holder creation treat
 * specially. Option rows show a check icon when checked and send clicks, with their group, to the
 * click listener. The adapter never changes check state itself.
 */
package pl.brilevio.brilevio.activity.search.filters;

import views.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import app.filter2.CheckableGroup;
import app.filter2.CheckableItem;
import ui.viewholder.ExpandableViewHolder;
import ui.viewholder.PlainViewHolder;
import ui.viewholder.TitleViewHolder;

import pl.brilevio.brilevio.R;

public class SearchFilterAdapter extends ExpandableRecyclerAdapter {

    private LayoutInflater inflater;

    private View headerView;

    private FilterOptionClickListener clickListener;

    private Context context;

    public SearchFilterAdapter(Context context, List<CheckableGroup> items, FilterOptionClickListener listener, View headerView) {
        super(items);
        // Inserts an empty group at index 0 of the caller's own list, so group positions seen by
        // listeners include this placeholder. setParentList is called after the insert so the adapter
        // sees it.
        items.add(0, new CheckableGroup("", new ArrayList<CheckableItem>()));
        setParentList(items, true);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = listener;
        this.headerView = headerView;

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always holds the placeholder group inserted in the constructor, so that row
        // gets type 100 instead of the library's parent type.
        if (position == 0) {
            return 100;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public boolean isParentViewType(int type) {
        // Type 100 must count as a parent type, otherwise the library would route the header row
        // to child view holder creation.
        return super.isParentViewType(type) || type == 100;
    }

    @Override
    public void onBindChildViewHolder(final ChildViewHolder childViewHolder, final int groupPosition, final int childPosition, final Object dataObject) {
        CheckableItem item = (CheckableItem) dataObject;
        bindOptionRow((TitleViewHolder) childViewHolder, groupPosition, childPosition, item);
    }


    @Override
    public void onBindParentViewHolder(ParentViewHolder headerViewHolder, int groupPosition, Parent listItem) {
        CheckableGroup group = (CheckableGroup) listItem;
        bindGroupTitle(headerViewHolder, groupPosition, group);
    }


    @Override
    public ParentViewHolder onCreateParentViewHolder(final ViewGroup parent, final int type) {

        if (type == 100) {

            // Wraps the one header view passed in, without inflating anything.
            return new PlainViewHolder(headerView);
        } else {
            View v = inflater.inflate(R.layout.expandable_header_suggest, parent, false);
            return new ExpandableViewHolder(v);
        }

    }

    @Override
    public TitleViewHolder onCreateChildViewHolder(final ViewGroup parent, final int type) {
        View v = inflater.inflate(R.layout.title_suggest, parent, false);
        return new TitleViewHolder(v);
    }

    /**
     * groupPosition indexes getParentList(), which includes the placeholder at 0, so the click
     * reports the group this row belongs to.
     */
    public void bindOptionRow(final TitleViewHolder viewHolder, final int groupPosition, final int position, final CheckableItem item) {

        viewHolder.titleView.setText(item.getText());
        if (item.isChecked()) {
            ViewUtils.show(viewHolder.iconView);
        } else {
            // INVISIBLE, not GONE, keeps the icon's space, so the row's layout does not shift when
            // its checked state changes.
            viewHolder.iconView.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind, so a recycled row reports its current item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onOptionClicked((CheckableGroup) getParentList().get(groupPosition), item);
            }
        });
    }

    public void bindGroupTitle(final ParentViewHolder viewHolder, final int position, final CheckableGroup group) {

        // The header's PlainViewHolder gets no binding. Only expandable group rows get a title and
        // expanded state.
        if (viewHolder instanceof ExpandableViewHolder) {
            ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder) viewHolder;
            expandableViewHolder.titleView.setText(group.getTitle());
            expandableViewHolder.setExpanded(viewHolder.isExpanded());
        }

    }


    /**
     * Receives the group and the clicked option. Updating checks and rebinding are left to the
     * implementer.
     */
    public interface FilterOptionClickListener {

        void onOptionClicked(CheckableGroup group, CheckableItem item);

    }

}
