/*
 * Told when the user taps away the selected brand filter header.
 */
package app.profile.fragment;

public interface FilterClearListener {
    void onFilterCleared();
}
