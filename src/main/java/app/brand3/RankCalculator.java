/*
 * Ranks an id by repository counts for the query: sortMode 1 counts newspapers, 2 counts folder
 * items, and any other mode returns their sum.
 */
package app.brand3;

import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;

public class RankCalculator {

    public long rank(FolderRepository repository, FolderQuery query, Long id, int sortMode) {
        switch (sortMode) {
            case 1:
                return repository.countNewspapers(id, query);
            case 2:
                return repository.countFolderItems(id, query);
        }
        return repository.countFolderItems(id, query) + repository.countNewspapers(id, query);
    }

}
