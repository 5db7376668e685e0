/*
 * Callback that receives the filter item the user tapped.
 */
package filter;

public interface OnFilterSelectedListener {
    void onFilterSelected(FilterItem item);
}
