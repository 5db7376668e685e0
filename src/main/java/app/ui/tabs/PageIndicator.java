/*
 * Binds caller-supplied tab views to a ViewPager's pages, keeping one IndicatorItem and one
 * ItemViewHolder per page in two lists indexed by page position. setupWithViewPager must run
 * first, since it fills those lists. A tap or setSelectedPosition then recolors the new tab and
 * the old one, moves the pager without animation and tells the listener. The selected position is
 * a static field, so every PageIndicator instance shares it.
 */
package app.ui.tabs;

import pl.brilevio.brilevio.R;
import app.list.holder.ItemViewHolder;
import views.ViewUtils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator {

  private float selectedTextSize;
  private float unselectedTextSize;

  private TabSelectionListener listener;
  private List indicatorViews = new ArrayList<>();
  private ViewPager viewPager;

  private List items = new ArrayList<>();
  /**
   * Views supplied by the caller; createTab reads the entry at each page position, so there must
   * be one per page.
   */
  private List tabViews;

  /**
   * Static, so a new PageIndicator starts from the last position any instance selected, and
   * createTab colors that tab as selected.
   */
  private static int selectedPosition;

  public PageIndicator(Context context, List tabLayouts) {
    tabViews = tabLayouts;

    // Sizes are in pixels, matching the COMPLEX_UNIT_PX unit used in createTab.
    selectedTextSize = context.getResources().getDimension(R.dimen.dimen_page_indicator);
    unselectedTextSize = context.getResources().getDimension(R.dimen.dimen_page_indicator_2);
  }

  private void createTab(IndicatorItem itemTabLayout, int itemPosition) {
    // Appended, so positions line up only when tabs are created in order 0, 1, 2, as
    // setupWithViewPager does.
    items.add(itemTabLayout);
    View itemView = (View) this.tabViews.get(itemPosition);
    ItemViewHolder viewHolder = new ItemViewHolder(itemView);
    this.indicatorViews.add(viewHolder);
    boolean isSelected = itemPosition == PageIndicator.selectedPosition;
    viewHolder.iconView.setImageResource(itemTabLayout.getImageResource());
    viewHolder.iconView.setColorFilter(isSelected ? itemTabLayout.getSelectedColor() : itemTabLayout.getUnselectedColor());
    // The divider follows the item's own flag, which is false for a new item, not the selected
    // position used for the colors.
    ViewUtils.setVisible(viewHolder.dividerView, itemTabLayout.isSelected());
    if (isSelected) {
      viewHolder.titleView.setTextColor(itemTabLayout.getSelectedColor());
    } else {
      viewHolder.titleView.setTextColor(itemTabLayout.getUnselectedColor());
    }
    viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? this.selectedTextSize : this.unselectedTextSize);
    viewHolder.titleView.setText(itemTabLayout.getTitle());

    PageIndicator indicator = this;
    viewHolder.itemView.setOnClickListener(view -> indicator.onTabClick(itemPosition, view));
  }

  private void onTabClick(int position, View view) {
    this.selectTab(position);
  }

  private void selectTab(int itemPosition) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) indicatorViews.get(itemPosition);
    final IndicatorItem indicatorItem = (IndicatorItem) items.get(itemPosition);
    // Passes the unselected then the selected color; deselectTab passes them in the reverse order.
    itemViewHolder.bind(indicatorItem.getUnselectedColor(), indicatorItem.getSelectedColor());
    int i = PageIndicator.selectedPosition;
    // Reselecting the current tab skips deselectTab and only rebinds that tab.
    if (itemPosition != i) {
      this.deselectTab(i);
    }
    if (this.viewPager != null) {
      this.viewPager.setCurrentItem(itemPosition, false);
    }
    TabSelectionListener tabSelectionListener = this.listener;
    if (tabSelectionListener != null) {
      tabSelectionListener.onTabSelected(itemPosition);
    }
    // Stored after the listener call, so getSelectedPosition inside onTabSelected still returns
    // the previous tab.
    PageIndicator.selectedPosition = itemPosition;
  }

  private void deselectTab(int itemPosition) {
    final IndicatorItem indicatorItem = (IndicatorItem) this.items.get(itemPosition);
    ItemViewHolder viewHolder = (ItemViewHolder) this.indicatorViews.get(itemPosition);
    viewHolder.bind(indicatorItem.getSelectedColor(), indicatorItem.getUnselectedColor());
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int itemPosition) {
    selectTab(itemPosition);
    PageIndicator.selectedPosition = itemPosition;
  }

  public void setListener(TabSelectionListener tabSelectionListener) {
    this.listener = tabSelectionListener;
  }

  public void setupWithViewPager(ViewPager viewPager,
                                 int[] color,
                                 int[] colorResources,
                                 int[] imageResources) {
    this.viewPager = viewPager;
    androidx.viewpager.widget.PagerAdapter pagerAdapter = viewPager.getAdapter();
    int pagerSize = pagerAdapter.getCount();
    // Only color and imageResources are checked against the page count; colorResources is read at
    // the same positions, so it also needs pagerSize entries.
    if (pagerSize != color.length || pagerSize != imageResources.length) {
      throw new IllegalArgumentException("selectedColorResources and imageResources must be equal to the ViewPager items : " + viewPager.getAdapter().getCount());
    }

    for (int position = 0; position < pagerSize; ++position) {
      // color becomes the selected color and colorResources the unselected one, so three pages
      // need three entries in each array; getPageTitle must be non-null for every page.
      IndicatorItem item = new IndicatorItem(pagerAdapter.getPageTitle(position).toString(), color[position], colorResources[position], imageResources[position]);
      this.createTab(item, position);
    }
  }


  public void setItemSelected(int position, boolean isSelected) {
    IndicatorItem tabLayoutItem = (IndicatorItem) this.items.get(position);
    tabLayoutItem.setSelected(isSelected);
    // items.get runs first and throws for a position outside the list; the size check only guards
    // the view lookup.
    if (position < this.indicatorViews.size()) {
      ItemViewHolder itemViewHolder = (ItemViewHolder) this.indicatorViews.get(position);
      ViewUtils.setVisible(itemViewHolder.dividerView, isSelected);
    }
  }


}
