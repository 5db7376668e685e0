package binding;


import adapter.ItemAdapter;
import pl.brilevio.brilevio.storage.NpsStorage;
import nps.NpsResultHandler;

/**
 * Brings a feed shown again in line with the NPS storage: once the survey may no longer be shown
 * (it was answered or dismissed elsewhere), its prompt cards are taken out of the list.
 */
public class StorageAdapterBinder {
    private final NpsStorage storage;

    public StorageAdapterBinder(NpsStorage storage) {
        this.storage = storage;
    }

    public void bind(ItemAdapter adapter) {
        if (!storage.shouldShowNps()) {
            NpsResultHandler.removeNpsCards(adapter);
        }
    }
}
