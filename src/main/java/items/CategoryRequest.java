package items;

import java.util.Date;

import app.catalog.FolderDetail;
import app.catalog.FolderToFolder;
import app.feed.model.FeedItem;
import pl.brilevio.brilevio.model.data.Image;

/**
 * A folder card: a sub-folder read from its parent's link row, or a folder entity. The repository
 * sets how many offers, leaflets and sub-folders it holds (setCounts); the card shows the leaflet
 * count if there are leaflets, else the offer count.
 */
public class CategoryRequest extends FeedItem {
    private final FolderDetail folder;
    private int qponCount;
    private int leafletCount;
    private int folderCount;

    public CategoryRequest(FolderToFolder link) {
        super(link, link.getFolderIfAny());
        this.folder = link.getTargetFolder();
    }

    public CategoryRequest(FolderDetail folder) {
        super(null, null);
        this.folder = folder;
    }

    public FolderDetail getFolder() {
        return folder;
    }

    @Override
    public long getId() {
        return folder.getFolderId();
    }

    @Override
    public String getTitle() {
        return folder.getTitle();
    }

    public String getName() {
        return folder.getTitle();
    }

    /**
     * The brand the folder belongs to; 0 when it belongs to none.
     */
    public long getBrandId() {
        Long brandId = folder.getBrandId();
        return brandId != null ? brandId : 0L;
    }

    public String getBrandName() {
        return folder.getManufacturer();
    }

    @Override
    public String getSubtitle() {
        return folder.getManufacturer();
    }

    public String getCover() {
        return folder.getCover();
    }

    public String getLogo() {
        return folder.getLogo();
    }

    /**
     * The folder's cover on its background colour.
     */
    @Override
    public Image getMainImage() {
        return Image.fromUrlWithColor(folder.getCover(), folder.getBgColor());
    }

    /**
     * The folder's logo on its background colour.
     */
    @Override
    public Image getImage() {
        return Image.fromUrlWithColor(folder.getLogo(), folder.getBgColor());
    }

    public Image getBrandImage() {
        return getImage();
    }

    @Override
    public Date getExpiry() {
        return folder.getEndDate();
    }

    public void setCounts(int qponCount, int leafletCount, int folderCount) {
        this.qponCount = qponCount;
        this.leafletCount = leafletCount;
        this.folderCount = folderCount;
    }

    public int getQponLikes() {
        return qponCount;
    }

    public int getLeafletLikes() {
        return leafletCount;
    }

    public int getFolderCount() {
        return folderCount;
    }

    /**
     * The count the card shows: leaflets if any, else offers.
     */
    public int getLikes() {
        return leafletCount > 0 ? leafletCount : qponCount;
    }
}
