/*
 * Adapter for the category strip. It binds each Category2 to a card, draws one card with the
 * selected background and reports clicks to an ItemListener. The selection is a single nullable
 * id, and null means the "all" item is active. selectId and clearSelection change that id and
 * refresh only the cards whose background changes; the click handlers call them and then notify
 * the listener.
 */
package app.feed3;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.Category2;
import app.image.ImageRequest;
import views.ViewUtils;
import app.util.view.ImageLoadTracker;
import app.util2.StringUtils;

import java.util.List;

import pl.brilevio.brilevio.model.data.Image;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List items;
    /**
     * null means no category is picked, and the all card is then drawn as selected.
     */
    private Long selectedId;
    private Context context;
    private ItemListener listener;

    CategoryAdapter(Context context, List items, ItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    private Long getSelectedId() {
        return this.selectedId;
    }

    /**
     * A linear scan that returns the first position whose id matches, or -1 if none does.
     */
    private int indexOfId(long id) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((Category2) this.items.get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private boolean isNoneSelected() {
        return this.selectedId == null;
    }

    private boolean isSelectedId(long id) {
        Long currentSelectedId = this.selectedId;
        return currentSelectedId != null && currentSelectedId.longValue() == id;
    }

    /**
     * Clicking "all" while it is already active does nothing, so the listener hears only real
     * changes.
     */
    private void onAllClicked(View view) {
        if (this.selectedId != null) {
            clearSelection();
            this.listener.onItemCleared();
        }
    }

    /**
     * Clicking the card that is already selected is ignored. A selection is never toggled off
     * here, only by clicking "all".
     */
    private void onItemClicked(Category2 item, View view) {
        Long currentSelectedId = this.selectedId;
        if (currentSelectedId == null || currentSelectedId.longValue() != item.getId()) {
            selectId(item.getId());
            this.listener.onItemSelected(item.getId());
        }
    }

    private int backgroundFor(boolean isSelected) {
        return isSelected ? R.drawable.img_category_adapter : R.drawable.img_category_adapter_2;
    }

    private void applyBackground(CardViewHolder holder, boolean isSelected) {
        holder.itemView.setBackgroundResource(backgroundFor(isSelected));
    }

    Category2 getSelectedItem() {
        Long selectedId = getSelectedId();
        if (selectedId != null) {
            // Returns null both when nothing is selected and when the selected id is no longer in
            // the list after setItems.
            int indexOfId = indexOfId(selectedId);
            if (indexOfId >= 0) {
                return (Category2) this.items.get(indexOfId);
            }
        }
        return null;
    }

    public void bindItem(CardViewHolder holder, int i) {
        Category2 item = (Category2) this.items.get(i);

        holder.title.setText(item.getName());

        // Hidden first so that a recycled card does not keep the previous item's picture when this
        // item has none.
        ViewUtils.hide(holder.image);
        if (StringUtils.isNotEmpty(item.getDisplayPath())) {
            Image image = Image.fromUrl(item.getDisplayPath());
            if (image != null) {
                ViewUtils.show(holder.image);
                // The ratio is set from the image's size before loading, so the view is sized
                // before the picture arrives.
                holder.image.setAspectRatioFromSize(image.getWidth(), image.getHeight());
                ImageLoadTracker.getInstance().load(holder.image, new ImageRequest(image.getUrl()));
            }
        }

        // The all card counts as selected when no id is set; any other card counts as selected
        // when its id equals the selected id.
        if (item instanceof AllCategoriesItem) {
            holder.itemView.setOnClickListener(view -> onAllClicked(view));
            applyBackground(holder, isNoneSelected());
        } else {
            holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
            applyBackground(holder, isSelectedId(item.getId()));
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CardViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_category_adapter, viewGroup, false));
    }

    /**
     * Refreshes only the old and new positions, using 0 for "all" when nothing was selected. An
     * old id that is no longer in items has no card to refresh. indexOfId is -1 when j is not in
     * items.
     */
    void selectId(long j) {
        int indexOfId = indexOfId(j);
        Long selectedId = getSelectedId();
        if (selectedId == null) {
            // The id is stored before the refresh so that rebinding reads the new selection.
            this.selectedId = Long.valueOf(j);
            notifyItemChanged(0);
            notifyItemChanged(indexOfId);
            return;
        }
        int indexOfId2 = indexOfId(selectedId.longValue());
        this.selectedId = Long.valueOf(j);
        if (indexOfId2 >= 0) {
            notifyItemChanged(indexOfId2);
        }
        notifyItemChanged(indexOfId);
    }

    /**
     * Clears the selection; the old card is refreshed only while its id is still in items.
     */
    void clearSelection() {
        Long selectedId = getSelectedId();
        if (selectedId != null) {
            int indexOfId = indexOfId(selectedId.longValue());
            // The old position is found before the id is cleared; the id is cleared before the
            // refresh so that rebinding sees no selection.
            this.selectedId = null;
            if (indexOfId >= 0) {
                notifyItemChanged(indexOfId);
            }
            notifyItemChanged(0);
        }
    }

    void setItems(List items) {
        this.items = items;
        // The whole list is redrawn. The selected id is kept even if the new list lacks it.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d2, int i) {
        bindItem((CardViewHolder) d2, i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
