/*
 * Merges seven listener interfaces so one object can receive every callback type.
 */
package app.listeners;

public interface CompositeListener extends ActionListener, CardClickListener, EventListener, ItemListener, ClickListener
        , LongClickListener, BrandSuggestionListener {

}
