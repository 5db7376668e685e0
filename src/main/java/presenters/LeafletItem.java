/*
 * Empty Countable type. LeafletPresenterFactory casts its items to this type.
 */
package presenters;

import sections.Countable;

public final class LeafletItem implements Countable {
}
