package viewer;

/** A newspaper screen that can jump to a page (zero-based), e.g. for a deep link. */
public interface PageNavigable {
    void seekToPage(int page);
}
