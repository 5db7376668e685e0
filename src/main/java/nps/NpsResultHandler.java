package nps;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import pl.brilevio.brilevio.storage.NpsStorage;
import prompts.NpsRequestEvent;

/**
 * Applies a finished NPS survey: the time of use is stored, so the prompt waits its full period
 * again, and the NPS prompt cards are taken out of the list.
 */
public class NpsResultHandler {
    private final NpsStorage storage;

    public NpsResultHandler(NpsStorage storage) {
        this.storage = storage;
    }

    public void apply(ItemAdapter adapter) {
        storage.saveLastTimeUsedNps();
        removeNpsCards(adapter);
    }

    /** Takes the NPS prompt cards out of the adapter's list. */
    public static void removeNpsCards(ItemAdapter adapter) {
        if (adapter == null || adapter.getItems() == null) {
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
