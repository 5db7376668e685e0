package app.callbacks;

/**
 * Marks a main-tab fragment that draws its own top bar, so MainTabsFragment hides the shared
 * toolbar while that tab is shown.
 */
public interface ToolbarlessFragment {
}
