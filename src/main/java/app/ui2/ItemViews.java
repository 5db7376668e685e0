/*
 * Pairs a NameAndValueView header with the ViewGroup that a card inflates its list content into.
 */
package app.ui2;

import android.view.ViewGroup;

import pl.brilevio.brilevio.view.NameAndValueView;

public class ItemViews {
    private final ViewGroup container;
    private final NameAndValueView view;

    public ItemViews(NameAndValueView view, ViewGroup container) {
        this.view = view;
        this.container = container;
    }

    public NameAndValueView getView() {
        return view;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
