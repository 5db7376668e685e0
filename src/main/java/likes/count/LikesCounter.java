/*
 * Shows a formatted like count in a TextView for one of three item kinds, each backed by its own
 * LikesSource. Every show call goes through load. load detaches any earlier request for the same
 * view, then shows the cached count or enqueues a fetch. ResponseCallback caches the fetched count
 * and shows it only if the view is still attached.
 */
package likes.count;

import android.widget.TextView;

import app.network.ResponseUtils;

import java.util.Map;
import java.util.WeakHashMap;

import pl.brilevio.api.data.api40.likes.LikesCount;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import views.ViewUtils;

/**
 * Odpowiada za wyświetlanie liczby polubień w TextView, z pamięci podręcznej albo pobranej z API.
 */
public class LikesCounter {
    private final LikesSource qponSource;
    private final LikesSource folderSource;
    private final LikesSource leafletSource;
    private final LikesFormatter formatter;
    /**
     * Weak keys let a discarded TextView drop out of the map, and the map holds at most one
     * pending LikesTarget per view.
     */
    private final Map pending = new WeakHashMap<TextView, LikesTarget>();

    public LikesCounter(LikesSource qponSource, LikesSource folderSource, LikesSource leafletSource, LikesFormatter formatter) {
        this.qponSource = qponSource;
        this.folderSource = folderSource;
        this.leafletSource = leafletSource;
        this.formatter = formatter;
    }

    private void setCount(TextView view, int counter) {
        String likes = formatter.formatCount(counter);
        view.setText(likes);
        ViewUtils.show(view);
    }

    /**
     * Clearing the old target's reference means its late response finds a null view and skips
     * setCount, so an earlier request cannot overwrite a newer count in a reused view.
     */
    private void cancelPending(TextView view) {
        LikesTarget target = (LikesTarget) pending.remove(view);
        if (target != null) {
            target.clearView();
        }
    }

    private LikesTarget createHolder(long likesId, final TextView view) {
        final LikesTarget holder = new LikesTarget(likesId, view);
        pending.put(view, holder);
        return holder;
    }


    private void load(LikesSource likesSource, long id, TextView view) {
        cancelPending(view);
        // The view stays hidden and blank until a count is known, so a reused view never shows the
        // previous item's number.
        ViewUtils.hide(view);
        view.setText(null);

        Integer counter = likesSource.getCachedLikes(id);
        if (counter != null) {
            setCount(view, counter);
        } else {
            // Only the network path registers a pending target; on a cache hit the map keeps no
            // entry for this view.
            fetch(likesSource, id, createHolder(id, view));
        }
    }

    public class ResponseCallback implements Callback {
        private LikesTarget target;
        private LikesSource source;

        public ResponseCallback(LikesTarget target, LikesSource likesSource) {
            this.target = target;
            source = likesSource;
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // The view is read before clearView, because clearing first would lose it; on failure
            // the view stays hidden, as load left it.
            TextView view = (TextView) target.getViewRef().get();
            target.clearView();
            if (view != null) {
                cancelPending(view);
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            TextView view = (TextView) target.getViewRef().get();
            target.clearView();
            try {
                LikesCount count = (LikesCount) ResponseUtils.getBodyOrThrow(response);
                if (count != null) {
                    int counter = count.getCount();
                    // The count is cached even when the view is gone, so a later load for the same
                    // id is served from the cache without a request.
                    source.cacheLikes(target.getLikesId(), counter);
                    if (view != null) {
                        setCount(view, counter);
                    }
                }
            } catch (ErrorResponseException e) {
                // błąd odpowiedzi: licznik pozostaje ukryty
            }
            // view is null when the target was already detached; WeakHashMap accepts a null key,
            // so this remove does nothing then.
            cancelPending(view);
        }
    }

    private void fetch(LikesSource likesSource, long id, LikesTarget holder) {
        Call call = likesSource.fetchLikes(id);
        call.enqueue(new ResponseCallback(holder, likesSource));
    }

    public void showFolderLikes(long folderId, TextView view) {
        load(folderSource, folderId, view);
    }

    public void showLeafletLikes(long leafletId, TextView view) {
        load(leafletSource, leafletId, view);
    }

    public void showQponLikes(long onlineCouponId, TextView view) {
        load(qponSource, onlineCouponId, view);
    }
}
