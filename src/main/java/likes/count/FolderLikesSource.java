/*
 * Supplies folder like counts to LikesCounter. fetchLikes returns a DataService call that the
 * caller enqueues, and the cached value is read and written through FolderRepository.
 */
package likes.count;

import app.folder.data.FolderRepository;

import pl.brilevio.api.services.DataService;

import retrofit2.Call;

public class FolderLikesSource implements LikesSource {

    private FolderRepository folderRepository;
    private DataService dataService;

    public FolderLikesSource(FolderRepository folderRepository, DataService dataService) {
        this.folderRepository = folderRepository;
        this.dataService = dataService;
    }

    @Override
    public Call fetchLikes(long id) {
        return dataService.getFolderLikes(id);
    }

    @Override
    public Integer getCachedLikes(long id) {
        // A null result means nothing is cached, which makes LikesCounter fall back to the network
        // request.
        return folderRepository.getFolderCountById(id);
    }

    @Override
    public void cacheLikes(long id, int likes) {
        folderRepository.saveBrandCount(id, likes);
    }
}
