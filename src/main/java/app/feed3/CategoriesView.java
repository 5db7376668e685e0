/*
 * Builds the horizontal category strip shown in the home feed. It inflates the layout, builds an
 * "all" item from the settings image, and hands the loaded folders to a CategoryAdapter with that
 * item first. The strip's width is recomputed after each load so that a short list does not
 * stretch across the screen. Selection calls are passed straight through to the adapter.
 */
package app.feed3;

import pl.brilevio.brilevio.R;
import app.util.ExternalLinkOpener;

import app.catalog.Category2;
import app.folder.data.FolderRepository;

import views.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.settings.CategoriesSettings;

public class CategoriesView {

    private View view;
    private RecyclerView recyclerView;

    private CategoryAdapter adapter;
    private AllCategoriesItem allItem;

    CategoriesView(Context context, ViewGroup parent, ItemListener listener, CategoriesSettings settings) {
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_categories_view, parent, false);
        // The all item is built once and inserted again at the head of every fresh folder list.
        this.allItem = new AllCategoriesItem(context.getString(R.string.categories_view_text), buildAllImageUrl(settings));

        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new CategoryAdapter(context, buildItems(), listener);
        this.recyclerView.setAdapter(this.adapter);

        updateWidth();
    }

    private List buildItems() {
        List items = FolderRepository.getInstance().loadAllFolders();
        // Position 0 is the all item; CategoryAdapter refreshes index 0 when the selection moves
        // to or from "all".
        items.add(0, this.allItem);
        return items;
    }

    private String buildAllImageUrl(CategoriesSettings settings) {
        String allImageUrl = null;

        // With no settings or no image, the URL stays null and the all card is bound without a
        // picture.
        if (settings != null && settings.getAllCategoriesImage() != null) {
            Image allImage = settings.getAllCategoriesImage();
            allImageUrl = ExternalLinkOpener.buildResizedUrl(allImage.getUrl(), allImage.getWidth(), allImage.getHeight());
        }
        return allImageUrl;
    }

    private void updateWidth() {
        Context context = this.recyclerView.getContext();

        // Width is the item count times the per-card dimension, capped at the screen width; e.g. 5
        // cards at 120px give 600px, while 12 cards give 1440px, which is capped to a 1080px
        // screen.
        float expectedWidth = this.adapter.getItemCount() * context.getResources().getDimension(R.dimen.dimen_categories_view);
        this.recyclerView.getLayoutParams().width = (int) Math.min(ViewUtils.getScreenSize(context).x, expectedWidth);
        this.recyclerView.requestLayout();
    }

    Category2 getSelectedItem() {
        return this.adapter.getSelectedItem();
    }

    public View getView() {
        return this.view;
    }

    void refresh() {
        // Reloads the folders from the repository, so the count, and with it the width, may
        // change.
        this.adapter.setItems(buildItems());
        updateWidth();
    }

    void clearSelection() {
        this.adapter.clearSelection();
    }

    void selectCategory(long categoryId) {
        this.adapter.selectId(categoryId);
    }
}
