/*
 * Caches favourite flags by id for three kinds of item, in front of a FavoritesSync store: qpons
 * (FullItem), newspapers (DetailedItem) and folders (CategoryRequest). Reads go through
 * resolveState, which fills a per-kind LongSparseArray from a StateAccessor on the first lookup.
 * Writes go through applyChange, which updates the store through the accessor, then the cache,
 * marks the manager dirty and notifies every listener. Callers clear the dirty mark with setDirty.
 * clearAll drops the caches, so the next reads reload from the store.
 */
package app.core;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import app.folder.data.FolderRepository;
import app.history.FavoritesSync;
import items.CategoryRequest;
import items.DetailedItem;
import items.FullItem;

public class FavoriteStateManager {
    public interface FavoriteChangeListener {
        void onChanged(boolean isFavorite);
    }

    public interface StateAccessor {
        boolean isStateSet(long id);

        void setState(long id, boolean isStateSet);
    }

    /**
     * Per-kind caches: a missing key means the flag has not been read yet, and a stored Boolean is
     * the known flag.
     */
    private LongSparseArray<Boolean> qponStates = new LongSparseArray<>();
    private LongSparseArray<Boolean> newspaperStates = new LongSparseArray<>();
    private LongSparseArray<Boolean> folderStates = new LongSparseArray<>();

    private List<FavoriteChangeListener> changeListeners = new ArrayList<>();
    /**
     * Set by every change and cleared only through setDirty(false); clearAll leaves it unchanged.
     */
    private boolean dirty;

    private FavoritesSync store;
    private StateAccessor qponAccessor;
    private StateAccessor folderAccessor;
    private StateAccessor newspaperAccessor;

    public FavoriteStateManager(FolderRepository folderRepository) {
        // The store is captured once here, and the setters of all three accessors write to this
        // instance.
        this.store = folderRepository.getDataVersion();

        qponAccessor = new StateAccessor() {
            @Override
            public boolean isStateSet(long id) {
                return folderRepository.getDataVersion().isQponFavorite(id);
            }

            @Override
            public void setState(long id, boolean isStateSet) {
                store.setQponFavorite(id, isStateSet);

                if (isStateSet) {
                    store.incrementFolderCount(id);
                } else {
                    store.decrementFolderCount(id);
                }
            }
        };

        newspaperAccessor = new StateAccessor() {
            @Override
            public boolean isStateSet(long id) {
                return store.isNewspaperFavorite(id);
            }

            @Override
            public void setState(long id, boolean isStateSet) {
                store.setNewspaperFavorite(id, isStateSet);

                if (isStateSet) {
                    store.incrementNewspaperCount(id);
                } else {
                    store.decrementNewspaperCount(id);
                }
            }
        };

        folderAccessor = new StateAccessor() {
            @Override
            public boolean isStateSet(long id) {
                return store.isFolderFavorite(id);
            }

            @Override
            public void setState(long id, boolean isStateSet) {
                store.setFolderFavorite(id, isStateSet);

                if (isStateSet) {
                    store.incrementQponCount(id);
                } else {
                    store.decrementQponCount(id);
                }
            }
        };
    }

    /**
     * A null from the cache means the flag is unknown, so the accessor is asked once and its
     * answer is cached. For example, the first call for id 7 reads the store, and later calls
     * return the cached value until clearAll.
     */
    private boolean resolveState(LongSparseArray<Boolean> states, long id, StateAccessor accessor) {
        Boolean isFavorite;

        isFavorite = states.get(id);
        if (isFavorite == null) {
            isFavorite = accessor.isStateSet(id);
            states.put(id, isFavorite);
            return isFavorite;
        }

        return isFavorite;
    }

    /**
     * Listeners receive only the new flag, not which item or kind changed.
     */
    private void notifyListeners(boolean isFavorite) {
        for (FavoriteChangeListener favoriteChangeListener : changeListeners) {
            favoriteChangeListener.onChanged(isFavorite);
        }
    }

    /**
     * The store is written before the cache, so if the accessor throws, the cache keeps its old
     * value. Nothing checks whether the value actually changed: setting the same flag again still
     * writes, adjusts a count, marks dirty and notifies.
     */
    private void applyChange(LongSparseArray<Boolean> states, StateAccessor accessor, long id, boolean isFavorite) {
        accessor.setState(id, isFavorite);
        states.put(id, isFavorite);

        dirty = true;

        notifyListeners(isFavorite);
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice.
     */
    public void addListener(FavoriteChangeListener listener) {
        changeListeners.add(listener);
    }

    /**
     * Only the caches are cleared; the store, the dirty flag and the listeners remain.
     */
    public void clearAll() {
        qponStates.clear();
        folderStates.clear();
        newspaperStates.clear();
    }

    public FavoritesSync getStore() {
        return this.store;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isFolderFavorite(CategoryRequest c) {
        return resolveState(folderStates, c.getId(), folderAccessor);
    }

    public boolean isNewspaperFavorite(DetailedItem e) {
        return resolveState(newspaperStates, e.getId(), newspaperAccessor);
    }

    public boolean isQponFavorite(FullItem e) {
        return resolveState(qponStates, e.getId(), qponAccessor);
    }

    public void removeListener(FavoriteChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setFolderFavorite(CategoryRequest e, boolean isFavorite) {
        setFolderFavoriteById(e.getId(), isFavorite);
    }

    public void setNewspaperFavorite(DetailedItem e, boolean isFavorite) {
        applyChange(newspaperStates, newspaperAccessor, e.getId(), isFavorite);
    }

    public void setQponFavorite(FullItem e, boolean isFavorite) {
        applyChange(qponStates, qponAccessor, e.getId(), isFavorite);
    }

    public void setFolderFavoriteById(long folderId, boolean isFavorite) {
        applyChange(folderStates, folderAccessor, folderId, isFavorite);
    }
}
