package pages;

/** A newspaper page that keeps its content clear of the bottom bar/banner. */
public interface BottomPaddingAware {
    void setBottomPadding(int bottomPadding);
}
