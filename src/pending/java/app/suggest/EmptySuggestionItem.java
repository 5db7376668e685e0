package app.suggest;

import app.list.Countable;

/**
 * Carries no data, so only its type tells it apart from the other suggestion items.
 */
public class EmptySuggestionItem implements Countable {

}
