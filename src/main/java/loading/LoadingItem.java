package loading;

/**
 * A row of a section list that stands for content still loading; LoadingDelegate shows it as a
 * progress indicator.
 */
public class LoadingItem {
}
