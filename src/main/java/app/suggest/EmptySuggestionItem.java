/*
 * A Countable entry that carries no data, so only its type distinguishes it.
 */
package app.suggest;

import sections.Countable;

public class EmptySuggestionItem implements Countable {

}
