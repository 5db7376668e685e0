/*
 * Empty Countable type. OfferPresenterFactory casts its items to this type.
 */
package presenters;

import sections.Countable;

public final class OfferItem implements Countable {
}
