package app.feed.general;

import pl.brilevio.api.data.context.types.GeneralContext;
import sections.Countable;

/**
 * A server-defined "general" context (image, background, texts, button, deep link) placed as one
 * row of a feed; like the other context rows it counts when later positions are worked out.
 */
public final class GeneralContextView implements Countable {
    private final GeneralContext context;

    public GeneralContextView(GeneralContext context) {
        this.context = context;
    }

    public GeneralContext getContext() {
        return context;
    }
}
