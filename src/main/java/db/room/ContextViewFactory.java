/*
 * Subtype of ViewFactory that declares no members of its own, so implementations meet only
 * ViewFactory's contract.
 */
package db.room;

import app.visibility.ViewFactory;

public interface ContextViewFactory extends ViewFactory {
}
