package parameters;

import params.LoadParams;
import pl.brilevio.brilevio.util.deep.link.Folder;

/**
 * Parameters of a folder list load: the folder (from a deep link or the caller) and the search
 * text narrowing it (may be empty).
 */
public class FolderParams extends LoadParams {
    private final Folder folder;
    private final String query;
    private boolean paginated = true;

    public FolderParams(boolean refresh, Folder folder, String query) {
        super(refresh);
        this.folder = folder;
        this.query = query;
    }

    public Folder getFolder() {
        return folder;
    }

    public String getQuery() {
        return query;
    }

    public boolean isPaginated() {
        return paginated;
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }
}
