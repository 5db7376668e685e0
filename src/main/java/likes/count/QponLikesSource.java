/*
 * Supplies coupon like counts to LikesCounter. fetchLikes returns a DataService call for the
 * caller to enqueue, and getQponCount and saveQponCount on FolderRepository hold the cached value.
 */
package likes.count;

import app.folder.data.FolderRepository;

import pl.brilevio.api.services.DataService;

import retrofit2.Call;

public class QponLikesSource implements LikesSource {

    private FolderRepository folderRepository;
    private DataService dataService;

    public QponLikesSource(FolderRepository folderRepository, DataService dataService) {
        this.folderRepository = folderRepository;
        this.dataService = dataService;
    }

    @Override
    public Call fetchLikes(long id) {
        return dataService.getQponLikes(id);
    }

    @Override
    public Integer getCachedLikes(long id) {
        // Null means no cached count, so LikesCounter enqueues fetchLikes instead.
        return folderRepository.getQponCount(id);
    }

    @Override
    public void cacheLikes(long id, int likes) {
        folderRepository.saveQponCount(id, likes);
    }
}
