/*
 * Empty Countable type. BrandPresenterFactory casts its items to this type.
 */
package presenters;

import sections.Countable;

public final class BrandItem implements Countable {
}
