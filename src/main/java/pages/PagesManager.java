package pages;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between adapter positions of a newspaper's item list (pages mixed with ad and end pages)
 * and page indices (the position among the items of the page class only).
 */
public class PagesManager {

    private final List<?> items;
    /** Adapter position of each page, in page order. */
    private final List<Integer> pagePositions = new ArrayList<>();

    public PagesManager(List<?> items, Class<?> pageClass) {
        this.items = items != null ? items : new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            if (pageClass.isInstance(this.items.get(i))) {
                pagePositions.add(i);
            }
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public int getPageCount() {
        return pagePositions.size();
    }

    public boolean isPage(int position) {
        return pagePositions.contains(position);
    }

    /**
     * Page index at an adapter position; for an ad or end page, the index of the last page before
     * it (0 when none comes before).
     */
    public int getPageIndex(int position) {
        int index = -1;
        for (int i = 0; i < pagePositions.size() && pagePositions.get(i) <= position; i++) {
            index = i;
        }
        return Math.max(index, 0);
    }

    /** Adapter position of a page index, clamped to the existing pages (0 when there are none). */
    public int getPosition(int pageIndex) {
        if (pagePositions.isEmpty()) {
            return 0;
        }
        int index = Math.min(Math.max(pageIndex, 0), pagePositions.size() - 1);
        return pagePositions.get(index);
    }
}
