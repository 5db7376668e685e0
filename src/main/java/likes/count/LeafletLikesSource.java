/*
 * Supplies leaflet like counts to LikesCounter. fetchLikes returns a DataService call that is not
 * yet sent, and the cache is kept in FolderRepository through getCountById and saveLeafletCount.
 */
package likes.count;

import app.folder.data.FolderRepository;

import pl.brilevio.api.services.DataService;

import retrofit2.Call;

public class LeafletLikesSource implements LikesSource {

    private FolderRepository folderRepository;
    private DataService dataService;

    public LeafletLikesSource(FolderRepository folderRepository, DataService dataService) {
        this.folderRepository = folderRepository;
        this.dataService = dataService;
    }

    @Override
    public Call fetchLikes(long id) {
        return dataService.getLeafletLikes(id);
    }

    @Override
    public Integer getCachedLikes(long id) {
        // Null here means no count is cached yet, which sends LikesCounter to fetchLikes.
        return folderRepository.getCountById(id);
    }

    @Override
    public void cacheLikes(long id, int likes) {
        folderRepository.saveLeafletCount(id, likes);
    }
}
