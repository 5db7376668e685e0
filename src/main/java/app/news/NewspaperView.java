/*
 * Screen operations the presenter calls to show loading, errors, pages, page navigation, dialogs
 * and bookmark state; the presenter checks that a view is attached before calling.
 */
package app.news;

import events.EventBus;

import java.util.List;

import items.DetailedItem;

import pl.brilevio.api.exception.ConnectionException;

public interface NewspaperView {
    void hideProgress();

    void showConnectionError(ConnectionException e);

    void showPageContent(DetailedItem detailedItem, int pageIndex);

    void hideContent();

    void showContent();

    void hideNoPage();

    void showNoPage();

    void setPageOffset(int i);

    void showPageIndex(int i);

    void showPageImage(DetailedItem detailedItem, int pageIndex);

    void setBookmarked(boolean isBookmarked);

    void setLoadingState(boolean isLoading);

    void showMessage(int messageId);

    /**
     * The presenter passes PagesManager's item count and the starting position.
     */
    void scrollToPage(int i, int currentPage);

    /**
     * The presenter passes the current page index first and PagesManager's page count second.
     */
    void updatePageCount(int pageCount, int totalCount);

    void showLoading();

    void showShareDialog(DetailedItem detailedItem, EventBus eventBus);

    void showPaperDetails(DetailedItem detailedItem);

    void showArticle();

    void showOfflineMessage();

    void showFavoriteDialog(DetailedItem detailedItem, EventBus eventBus);

    void showIssueInfo(DetailedItem detailedItem);

    /**
     * Receives the page list with ad inserts and a trailing end page, plus the starting position.
     */
    void showPages(List list, DetailedItem detailedItem, int currentPage);

    void setCurrentPage(int i);

    void setNavigationEnabled(boolean isEnabled);

    void showPageSelector();

    void hidePageSelector();

    void showPageNumber(int pageNumber);

}
