/*
 * mRows is rebuilt in full from mParentList and mExpanded after each list change, expand or
 * collapse, and every flat position is read from it. A parent row holds childIndex -1, and its
 * children follow it directly. A click passes the parent holder's flat position to expandParent or
 * collapseParent, which mark the parent row as changed and its child rows as inserted or removed.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for bignerdranch expandablerecyclerview 3.0.0-RC1's ExpandableRecyclerAdapter, on
 * androidx RecyclerView (the served AAR is built on the old support library). It flattens the
 * parents and the children of expanded parents into one list of rows; clicking a parent row
 * expands or collapses it. Only the members the app uses are here.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentViewHolderExpandCollapseListener {
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;

    /** One row: a parent (childIndex -1) or one child of an expanded parent. */
    private static final class Row {
        final int parentIndex;
        final int childIndex;

        Row(int parentIndex, int childIndex) {
            this.parentIndex = parentIndex;
            this.childIndex = childIndex;
        }
    }

    protected List<P> mParentList;
    private final List<Boolean> mExpanded = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        setParentList(parentList, false);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public List<P> getParentList() {
        return mParentList;
    }

    public void setParentList(List<P> parentList, boolean preserveExpansionState) {
        List<P> oldList = mParentList;
        List<Boolean> oldExpanded = new ArrayList<>(mExpanded);
        mParentList = parentList;
        mExpanded.clear();
        for (P parent : parentList) {
            boolean expanded = parent.isInitiallyExpanded();
            if (preserveExpansionState && oldList != null) {
                int oldIndex = oldList.indexOf(parent);
                if (oldIndex >= 0 && oldIndex < oldExpanded.size()) {
                    expanded = oldExpanded.get(oldIndex);
                }
            }
            mExpanded.add(expanded);
        }
        buildRows();
        notifyDataSetChanged();
    }

    private void buildRows() {
        mRows.clear();
        for (int i = 0; i < mParentList.size(); i++) {
            mRows.add(new Row(i, -1));
            if (mExpanded.get(i)) {
                List<C> children = mParentList.get(i).getChildList();
                for (int j = 0; j < children.size(); j++) {
                    mRows.add(new Row(i, j));
                }
            }
        }
    }

    private int flatPositionOf(int parentPosition) {
        for (int i = 0; i < mRows.size(); i++) {
            Row row = mRows.get(i);
            if (row.parentIndex == parentPosition && row.childIndex < 0) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        Row row = mRows.get(flatPosition);
        return row.childIndex < 0 ? getParentViewType(row.parentIndex) : getChildViewType(row.parentIndex, row.childIndex);
    }

    public int getParentViewType(int parentPosition) {
        return TYPE_PARENT;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return TYPE_CHILD;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == TYPE_PARENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH pvh = onCreateParentViewHolder(viewGroup, viewType);
            pvh.mParentViewHolderExpandCollapseListener = this;
            return pvh;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        Row row = mRows.get(flatPosition);
        P parent = mParentList.get(row.parentIndex);
        if (row.childIndex < 0) {
            PVH pvh = (PVH) holder;
            if (pvh.shouldItemViewClickToggleExpansion()) {
                pvh.setMainItemClickToExpand();
            }
            pvh.setExpanded(mExpanded.get(row.parentIndex));
            pvh.mParent = parent;
            onBindParentViewHolder(pvh, row.parentIndex, parent);
        } else {
            C child = parent.getChildList().get(row.childIndex);
            CVH cvh = (CVH) holder;
            cvh.mChild = child;
            onBindChildViewHolder(cvh, row.parentIndex, row.childIndex, child);
        }
    }

    @Override
    public void onParentExpanded(int flatParentPosition) {
        if (flatParentPosition >= 0 && flatParentPosition < mRows.size()) {
            expandParent(mRows.get(flatParentPosition).parentIndex);
        }
    }

    @Override
    public void onParentCollapsed(int flatParentPosition) {
        if (flatParentPosition >= 0 && flatParentPosition < mRows.size()) {
            collapseParent(mRows.get(flatParentPosition).parentIndex);
        }
    }

    public void expandParent(int parentPosition) {
        if (mExpanded.get(parentPosition)) {
            return;
        }
        mExpanded.set(parentPosition, true);
        buildRows();
        int flat = flatPositionOf(parentPosition);
        notifyItemChanged(flat);
        notifyItemRangeInserted(flat + 1, mParentList.get(parentPosition).getChildList().size());
    }

    public void collapseParent(int parentPosition) {
        if (!mExpanded.get(parentPosition)) {
            return;
        }
        int childCount = mParentList.get(parentPosition).getChildList().size();
        mExpanded.set(parentPosition, false);
        buildRows();
        int flat = flatPositionOf(parentPosition);
        notifyItemChanged(flat);
        notifyItemRangeRemoved(flat + 1, childCount);
    }

    public void notifyChildChanged(int parentPosition, int childPosition) {
        if (parentPosition < 0 || parentPosition >= mParentList.size() || !mExpanded.get(parentPosition)) {
            return;
        }
        notifyItemChanged(flatPositionOf(parentPosition) + 1 + childPosition);
    }
}
