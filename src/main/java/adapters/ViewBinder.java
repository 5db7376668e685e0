package adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row delegate that is told when one of its holders is recycled (adapter.ItemAdapter's
 * onViewRecycled), with the holder's view type, so it can let go of what it bound into it.
 */
public interface ViewBinder {

    void rebind(RecyclerView.ViewHolder holder, Integer viewType);
}
