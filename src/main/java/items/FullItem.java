package items;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.ArrayList;
import java.util.List;

import app.catalog.Category2;
import app.catalog.Company2;
import app.catalog.FolderToQpon;
import app.catalog.Qpon2;
import app.feed.model.FeedItem;
import model.DatedItem;
import pl.brilevio.api.data.api40.Place;
import pl.brilevio.brilevio.model.data.Image;

/**
 * An offer (qpon) card, read from a folder's link row or straight from the qpon entity. Every
 * offer made into a card is remembered in getAllIds(), so the database queries keep listed offers
 * even after their capping is reached.
 */
public class FullItem extends FeedItem implements DatedItem {
    private static final Set<Long> LISTED_IDS = Collections.synchronizedSet(new LinkedHashSet<Long>());

    private final Qpon2 qpon;

    public FullItem(FolderToQpon link) {
        super(link, link.getFolderIfAny());
        this.qpon = link.getQpon();
        LISTED_IDS.add(qpon.getId());
    }

    public FullItem(Qpon2 qpon) {
        super(null, null);
        this.qpon = qpon;
        LISTED_IDS.add(qpon.getId());
    }

    /**
     * Ids of all offers shown as cards so far, in the order they were first shown.
     */
    public static List<Long> getAllIds() {
        synchronized (LISTED_IDS) {
            return new ArrayList<>(LISTED_IDS);
        }
    }

    /**
     * The offer entity behind the card.
     */
    public Qpon2 getOffer() {
        return qpon;
    }

    @Override
    public long getId() {
        return qpon.getId();
    }

    /**
     * The prize action (shake game) the offer's use leads to, as the int that product events carry.
     */
    public int getProductId() {
        return qpon.getPrizeActionId();
    }

    @Override
    public String getTitle() {
        return qpon.getTitle();
    }

    public String getName() {
        return qpon.getTitle();
    }

    public String getDescription() {
        return qpon.getDescription();
    }

    public int getType() {
        return qpon.getType();
    }

    public String getUrl() {
        return qpon.getUrl();
    }

    public Integer getPrice() {
        return qpon.getPrice();
    }

    public long getBrandId() {
        return qpon.getBrandId();
    }

    private Company2 brand() {
        return qpon.getBrand();
    }

    public String getBrandName() {
        Company2 brand = brand();
        return brand != null ? brand.getName() : null;
    }

    public String getSourceName() {
        return getBrandName();
    }

    /**
     * The brand's logo with its background colour, or null if the brand is unknown.
     */
    public Image getBrandImage() {
        Company2 brand = brand();
        return brand != null ? brand.getImage() : null;
    }

    public String getLogo() {
        Company2 brand = brand();
        return brand != null ? brand.getLogo() : null;
    }

    @Override
    public String getSubtitle() {
        return getBrandName();
    }

    public String getImageUrl() {
        return qpon.getCover();
    }

    /**
     * The offer's cover picture.
     */
    @Override
    public Image getImage() {
        return Image.fromUrl(qpon.getCover());
    }

    @Override
    public Image getMainImage() {
        return getImage();
    }

    @Override
    public Date getExpiry() {
        return qpon.getEndDate();
    }

    public Date getStartDate() {
        return qpon.getStartDate();
    }

    /**
     * An offer counts as new from its start date.
     */
    @Override
    public Date getDate() {
        return getStartDate();
    }

    /**
     * Resolves the offer's lazily loaded brand, so binding the card reads it without a query.
     */
    public void prepare() {
        qpon.getBrand();
    }

    public boolean isLoginRequired() {
        return qpon.getNeedLoggedIn() != 0;
    }

    /**
     * The minimum age a user must have for this offer, or null when there is none.
     */
    public Integer getRequiredLevel() {
        return qpon.getMinAgeLimit();
    }

    /**
     * An exclusive offer is only for users who reach its required level.
     */
    public boolean isExclusive() {
        Integer level = getRequiredLevel();
        return level != null && level > 0;
    }

    /**
     * True once the user has used the offer as often as it allows.
     */
    public boolean isBlocked() {
        // Qpon2 keeps the user's uses in availableCount (column USED_COUNT); userCapping is the
        // server's available count.
        int used = qpon.getAvailableCount();
        Integer limit = qpon.getLimitPerUser();
        return limit != null && used >= limit;
    }

    // Category and shop: known only once set by whoever resolved them (the shop is the API's
    // place where the offer is used); null until then.

    private Category2 category;
    private Place place;

    public void setCategory(Category2 category) {
        this.category = category;
    }

    public Category2 getCategory() {
        return category;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }

    /**
     * The shop's name, or null when no shop is known.
     */
    public String getShortName() {
        return place != null ? place.getName() : null;
    }

    public String getPhone() {
        return place != null ? place.getPhone() : null;
    }

    public Double getLatitude() {
        return place != null ? place.getLatitude() : null;
    }

    public Double getLongitude() {
        return place != null ? place.getLongitude() : null;
    }

    /**
     * The radius around the shop's position, or null when no shop is known.
     */
    public Integer getRadius() {
        return place != null ? place.getRadius() : null;
    }

    /**
     * The brand's home page, or null if the brand is unknown.
     */
    public String getWebsite() {
        Company2 brand = brand();
        return brand != null ? brand.getHomePage() : null;
    }
}
