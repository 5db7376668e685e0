package items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.catalog.Category2;
import app.catalog.Company2;
import app.catalog.FolderToNewspaper;
import app.catalog.NewspaperEntity;
import app.catalog.OrderedLabel;
import app.feed.model.FeedItem;
import model.DatedItem;
import pl.brilevio.brilevio.model.data.Image;

/**
 * A leaflet (newspaper) card, read from a folder's link row or straight from the newspaper entity:
 * its id, title, publisher (the brand), dates and pages. Pages are the newspaper's OrderedLabel
 * rows in position order; a page's value is its image URL.
 */
public class DetailedItem extends FeedItem implements DatedItem {
    private final NewspaperEntity newspaper;
    private Category2 category;

    public DetailedItem(FolderToNewspaper link) {
        super(link, link.getFolderIfAny());
        this.newspaper = link.getNewspaper();
    }

    public DetailedItem(NewspaperEntity newspaper) {
        super(null, null);
        this.newspaper = newspaper;
    }

    public NewspaperEntity getNewspaper() {
        return newspaper;
    }

    @Override
    public long getId() {
        return newspaper.getNewspaperId();
    }

    public long getItemId() {
        return newspaper.getNewspaperId();
    }

    public long getProductId() {
        return newspaper.getNewspaperId();
    }

    @Override
    public String getTitle() {
        return newspaper.getTitle();
    }

    public String getName() {
        return newspaper.getTitle();
    }

    public String getUrl() {
        return newspaper.getUrl();
    }

    public Date getStartDate() {
        return newspaper.getStartDate();
    }

    public Date getEndDate() {
        return newspaper.getEndDate();
    }

    public Date getPublishDate() {
        return newspaper.getPublishDate();
    }

    /**
     * A leaflet counts as new from its publish date, else from its start date.
     */
    @Override
    public Date getDate() {
        Date published = getPublishDate();
        return published != null ? published : getStartDate();
    }

    @Override
    public Date getExpiry() {
        return newspaper.getEndDate();
    }

    // Publisher (brand)

    private Company2 publisher() {
        return newspaper.getSection();
    }

    public long getBrandId() {
        return newspaper.getBrandId();
    }

    public long getPublisherId() {
        return newspaper.getBrandId();
    }

    public String getPublisherName() {
        Company2 publisher = publisher();
        return publisher != null ? publisher.getName() : null;
    }

    public String getBrandName() {
        return getPublisherName();
    }

    public String getSourceName() {
        return getPublisherName();
    }

    public Image getBrandImage() {
        Company2 publisher = publisher();
        return publisher != null ? publisher.getImage() : null;
    }

    @Override
    public String getSubtitle() {
        return getPublisherName();
    }

    // Category: known only once set by whoever resolved the leaflet's category.

    public void setCategory(Category2 category) {
        this.category = category;
    }

    public Category2 getCategory() {
        return category;
    }

    /**
     * The category id, or 0 when the category is not known.
     */
    public long getCategoryId() {
        return category != null ? category.getId() : 0L;
    }

    public String getCategoryName() {
        return category != null ? category.getName() : null;
    }

    // Pictures and pages

    /**
     * The cover picture.
     */
    @Override
    public Image getImage() {
        return Image.fromUrl(newspaper.getCover());
    }

    @Override
    public Image getMainImage() {
        return getImage();
    }

    /**
     * The pages (OrderedLabel rows) sorted by position.
     */
    public List<OrderedLabel> getPages() {
        List sections = newspaper.getSections();
        if (sections == null) {
            return Collections.emptyList();
        }
        List<OrderedLabel> pages = new ArrayList<>(sections);
        Collections.sort(pages, (a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        return pages;
    }

    public int getPageCount() {
        return getPages().size();
    }

    /**
     * Image URL of the page at this index (0 is the first page), or null outside the pages. The
     * label holds the picture's URL, the value the page's link (see NewspaperSyncHandler).
     */
    public String getPageUrl(int index) {
        List<OrderedLabel> pages = getPages();
        return index >= 0 && index < pages.size() ? pages.get(index).getLabel() : null;
    }

    /**
     * The page labels in page order.
     */
    public List<String> getLabels() {
        List<OrderedLabel> pages = getPages();
        List<String> labels = new ArrayList<>(pages.size());
        for (OrderedLabel page : pages) {
            labels.add(page.getLabel());
        }
        return labels;
    }
}
