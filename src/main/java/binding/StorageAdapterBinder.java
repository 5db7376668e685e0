package binding;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import pl.brilevio.brilevio.storage.NpsStorage;
import prompts.NpsRequestEvent;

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
        if (adapter == null || adapter.getItems() == null || storage.shouldShowNps()) {
            return;
        }
        List items = new ArrayList();
        boolean removed = false;
        for (Object item : adapter.getItems()) {
            if (item instanceof NpsRequestEvent) {
                removed = true;
            } else {
                items.add(item);
            }
        }
        if (removed) {
            adapter.setItems(items, true);
        }
    }
}
