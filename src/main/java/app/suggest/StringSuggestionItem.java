/*
 * An immutable Countable wrapper around a plain text suggestion.
 */
package app.suggest;

import sections.Countable;

public final class StringSuggestionItem implements Countable
{
    private final String suggestion;

    public StringSuggestionItem(String suggestion)
    {
        this.suggestion = suggestion;
    }

    public final String getSuggestion()
    {
        return suggestion;
    }
}
