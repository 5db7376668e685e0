/*
 * Contract for one kind of liked item: a remote count request plus a local cache that can hold no
 * value.
 */
package likes.count;

import retrofit2.Call;

public interface LikesSource {

    public Call fetchLikes(long id);

    public Integer getCachedLikes(long id);

    public void cacheLikes(long id, int likes);

}
