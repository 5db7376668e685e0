/*
 * Shows brand categories as a grid in which each category's name row is followed by its brands.
 * createAdapter stores the category list, flags brands found in the restored selection, and builds
 * a flat item list that a BrandListAdapter holds inside an ItemListAdapter with a header view.
 * Adapter notifications arrive in onNotifyChanged with a category index, which is turned into an
 * item range by scanning for NamedToggle rows. The selection is read from the bundle in the
 * constructor, before createAdapter runs, because markSelectedBrands depends on it.
 */
package app.brands;

import adapters.ItemListAdapter;
import app.brand.list.BrandListAdapter;
import app.brand.list.BrandNotifyListener;
import app.settings.NamedToggle;
import app.list.screen.AbstractListFragment;
import util.ListUtils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.data.data.BrandCategory;
import pl.brilevio.brilevio.R;

public class BrandGridController extends AbstractListFragment implements BrandNotifyListener {
    private Activity activity;
    private BrandListAdapter adapter2;
    private BrandSelectionListener listener;
    private List<BrandCategory> categories = new ArrayList<>();
    /**
     * Filled from the bundle's "brand_list" entry; contains relies on Brand equality, so it holds
     * Brand objects rather than ids.
     */
    private Set<Brand> selectedBrandIds = new HashSet<>();

    /**
     * With z true, the brand rows of category i are refreshed as one range; otherwise that
     * category's brands are inserted again just after its name row.
     */
    @Override
    public void onNotifyChanged(boolean z, int i) {
        int categoryItemPosition = getCategoryItemPosition(i);
        int findNextCategoryEnd = findNextCategoryEnd(categoryItemPosition);
        if (z) {
            notifyBrandRange(categoryItemPosition, findNextCategoryEnd);
        } else {
            updateCategoryBrands(i, categoryItemPosition);
        }
    }

    public BrandGridController(Activity activity, Bundle bundle, BrandSelectionListener brandSelectionListener) {
        super(activity, bundle);
        this.activity = activity;
        this.listener = brandSelectionListener;
        restoreSelection(bundle);
    }

    /**
     * Returns the index just past the name row of category i, found by counting NamedToggle rows.
     * For items [T0, b, b, T1, b] and i = 1, the count reaches 2 at index 3, when i3 is 4, so 4 is
     * returned. If fewer than i + 1 name rows exist, the loop ends and the list size is returned.
     */
    private int getCategoryItemPosition(int i) {
        List<?> items = this.adapter2.getItems();
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < items.size(); i4++) {
            i3++;
            if (items.get(i4) instanceof NamedToggle) {
                i2++;
            }
            if (i + 1 == i2) {
                return i3;
            }
        }
        return i3;
    }

    private View createHeaderView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.list_item_onboarding_title, getRecyclerView(), false);
    }

    /**
     * Divides the usable screen width by the width of one cell, which is the image plus padding on
     * both sides. Both operands are ints, so the quotient is already whole: a 1080 px width with
     * 40 px of padding and cells of 100 + 2·10 gives 1040 / 120 = 8 columns.
     */
    private int calculateSpanCount() {
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int i = point.x;
        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(R.dimen.brand_category_item_image_size);
        int dimensionPixelSize2 = this.activity.getResources().getDimensionPixelSize(R.dimen.brand_category_item_padding);
        return (int) Math.ceil((i - (getRecyclerView().getPaddingLeft() + getRecyclerView().getPaddingRight()))
                / (dimensionPixelSize + dimensionPixelSize2 * 2));
    }

    private void restoreSelection(Bundle bundle) {
        ArrayList<Brand> parcelableArrayList;
        // Reads the same "brand_list" key that BrandsFragment writes in onSaveInstanceState; a
        // null bundle or an empty list leaves the set empty.
        if (bundle != null && ListUtils.isNotEmpty(parcelableArrayList = bundle.getParcelableArrayList("brand_list"))) {
            this.selectedBrandIds.addAll(parcelableArrayList);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), calculateSpanCount());
    }

    /**
     * The list is the loaded category data; it is kept so that later inserts can read a category's
     * brands by index.
     */
    @Override
    public ItemListAdapter createAdapter(List list) {
        this.categories = list;
        markSelectedBrands(list);
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.list_padding);
        getRecyclerView().setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        return createAdapterWrapper();
    }

    private ItemListAdapter createAdapterWrapper() {
        // The adapter gets this controller for range notifications and the listener for check
        // callbacks.
        this.adapter2 = new BrandListAdapter(getContext(), buildItems(), this, this.listener);
        ItemListAdapter itemListAdapter = new ItemListAdapter(getRecyclerView().getLayoutManager(), this.adapter2);
        // The header is inflated with attachToRoot false so that the ItemListAdapter can place it.
        itemListAdapter.setHeaderView(createHeaderView());
        return itemListAdapter;
    }

    private void notifyBrandRange(int i, int i2) {
        this.adapter2.notifyRangeChanged(Brand.class, i, i2);
    }

    private void markSelectedBrands(List<BrandCategory> list) {
        for (BrandCategory brandCategory : list) {
            for (Brand brand : brandCategory.getBrands()) {
                if (this.selectedBrandIds.contains(brand)) {
                    brand.setNotify(true);
                }
            }
        }
    }

    private void updateCategoryBrands(int i, int i2) {
        List<Brand> brands = this.categories.get(i).getBrands();
        // Inserting from the last brand to the first at the same position keeps their original
        // order: for brands [a, b, c] at position 4, c goes in first, then b before it, then a.
        for (int size = brands.size() - 1; size >= 0; size--) {
            this.adapter2.insertItem(brands.get(size), i2);
        }
    }

    @Override
    public void appendItems(List list) {
    }

    /**
     * Category i becomes a NamedToggle carrying i, followed by all its brands, so the index in
     * each name row matches its position in categories.
     */
    private List<Object> buildItems() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.categories.size(); i++) {
            BrandCategory brandCategory = this.categories.get(i);
            arrayList.add(new NamedToggle(brandCategory.getName(), i));
            arrayList.addAll(brandCategory.getBrands());
        }
        return arrayList;
    }

    /**
     * Starts at the row after i and stops just before the next name row, or at the last item if
     * none follows. With [T0, b, b, T1, b], i = 1 returns 2 and i = 4 returns 4.
     */
    private int findNextCategoryEnd(int i) {
        List<?> items = this.adapter2.getItems();
        do {
            i++;
            if (i >= this.adapter2.getItems().size()) {
                return items.size() - 1;
            }
        } while (!(items.get(i) instanceof NamedToggle));
        return i - 1;
    }
}
