package app.news;

import events.NewspaperEvent;
import events.NewspaperOpenedEvent;
import events.PositionedNewspaperEvent;

import items.DetailedItem;

public class NewspaperItemFactory {

    private NewspaperOpenedEvent createSimpleItem(DetailedItem item) {
        return new NewspaperOpenedEvent(item.getId(), item.getTitle(), item.getCategoryId(), item.getPublisherName(), item.getCategoryName(), item.getPages().size());
    }

    private PositionedNewspaperEvent createPositionedItem(DetailedItem item, int currentPage) {
        return new PositionedNewspaperEvent(item.getId(), item.getTitle(), item.getCategoryId(), item.getPublisherName(), item.getCategoryName(), item.getPages().size(), currentPage + 1);
    }

    /**
     * If pageCount exceeds the page total, the event carries no position. Otherwise the
     * zero-based currentPage is reported one-based, so index 0 becomes page 1.
     */
    public NewspaperEvent create(DetailedItem item, int pageCount, int currentPage) {

        if (pageCount > item.getPages().size()) {
            return createSimpleItem(item);
        } else {
            return createPositionedItem(item, currentPage);
        }
    }
}
