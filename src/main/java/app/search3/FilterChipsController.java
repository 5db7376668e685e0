/*
 * Shows the active search filters as removable chips in a header container. render clears the
 * container and adds one chip for each of five optional filters that SearchParameters reports. It
 * then adds one chip for each brand id that matches a folder loaded at construction. Clicking a
 * chip removes it from the container and tells FilterChipListener which filter to clear.
 * getChipCount reads the container's child count, so it means something only after render.
 */
package app.search3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import java.util.Iterator;
import java.util.List;

import app.folder.data.FolderRepository;

import util.ListUtils;

import app.catalog.Category2;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.filters.SearchParameters;

public class FilterChipsController {

    private final ViewGroup container;
    private final Context context;
    private final BrandListFragment.SearchParamsProvider paramsProvider;
    private final FilterChipListener filterListener;
    /**
     * Maps folder id to Category2. It is filled once in the constructor, so folders added later
     * get no chip.
     */
    private final LongSparseArray chipsById = new LongSparseArray();

    public FilterChipsController(ViewGroup container, BrandListFragment.SearchParamsProvider paramsProvider, FilterChipListener filterListener) {
        this.container = container;
        this.context = container.getContext();
        this.paramsProvider = paramsProvider;
        this.filterListener = filterListener;
        // Runs in the constructor, so folders are read before the first render.
        loadChipsFromConfig();
    }

    private Context getContext() {
        return context;
    }

    private void loadChipsFromConfig() {
        List<Category2> categories = FolderRepository.getInstance().loadAllFolders();
        for (Category2 category : categories) {
            chipsById.put(category.getId(), category);
        }
    }

    /**
     * On click the chip removes itself and passes the category id, narrowed to int, to removeTag.
     */
    private TextView createRemovableChip(Context context, ViewGroup parent, Category2 category) {
        TextView chipView = inflateChip(context, parent, category.getName());
        chipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(v);
                filterListener.removeTag((int) category.getId());
            }
        });
        return chipView;
    }

    private TextView findChip(Context context, ViewGroup parent, long brandId) {
        // Ids with no loaded folder give null, and addChips skips them.
        Category2 category = (Category2) chipsById.get(brandId);
        if (category != null) {
            return createRemovableChip(context, parent, category);
        }
        return null;
    }

    /**
     * Each entry must be an Integer, widened to long for the lookup. An empty list adds nothing.
     */
    private void addChips(Context context, ViewGroup parent, List brandIds) {
        if (ListUtils.isNotEmpty(brandIds)) {
            Iterator iterator = brandIds.iterator();
            while (iterator.hasNext()) {
                int brandId = ((Integer) iterator.next()).intValue();
                TextView chipView = findChip(context, parent, brandId);
                if (chipView != null) {
                    parent.addView(chipView);
                }
            }
        }
    }

    /**
     * Inflated with the parent for layout params but not attached; callers add it themselves.
     */
    private TextView inflateChip(Context context, ViewGroup parent, String text) {
        TextView chipView = (TextView) LayoutInflater.from(context).inflate(R.layout.single_chip_item, parent, false);
        chipView.setText(text);
        return chipView;
    }

    void render() {
        // Cleared first, so calling render again does not duplicate chips.
        container.removeAllViews();
        SearchParameters params = paramsProvider.getSearchParameters();
        // The option chips are added in order: text, price, category, condition, shipping. Each
        // chip's click clears its own filter, and the shipping chip calls clearRange.
        if (params.hasOption0()) {
            final View chip = inflateChip(getContext(), container, getContext().getString(R.string.search_text_label));
            container.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(chip);
                    filterListener.clearText();
                }
            });
        }
        if (params.hasOption1()) {
            final View chip = inflateChip(getContext(), container, getContext().getString(R.string.price));
            container.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(chip);
                    filterListener.clearPrice();
                }
            });
        }
        if (params.hasOption2()) {
            final View chip = inflateChip(getContext(), container, getContext().getString(R.string.category));
            container.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(chip);
                    filterListener.clearCategory();
                }
            });
        }
        if (params.hasOption3()) {
            final View chip = inflateChip(getContext(), container, getContext().getString(R.string.filters_label_condition));
            container.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(chip);
                    filterListener.clearCondition();
                }
            });
        }
        if (params.hasOption4()) {
            final View chip = inflateChip(getContext(), container, getContext().getString(R.string.shipping));
            container.addView(chip);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(chip);
                    filterListener.clearRange();
                }
            });
        }
        // Brand chips come last, after the option chips.
        addChips(getContext(), container, params.getBrandIds());
    }

    /**
     * Counts every child, option and brand chips alike, and drops as chips are clicked away.
     */
    int getChipCount() {
        return container.getChildCount();
    }

}
