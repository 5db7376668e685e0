/*
 * Wraps an AutocompleteSuggestion so it can sit in a list of Countable items alongside other
 * suggestion kinds.
 */
package app.suggest;

import sections.Countable;
import pl.brilevio.api.data.api50.search.AutocompleteSuggestion;

public class AutocompleteSuggestionItem implements Countable
{
    private final AutocompleteSuggestion suggestion;

    public AutocompleteSuggestionItem(AutocompleteSuggestion suggestion)
    {
        this.suggestion = suggestion;
    }

    public AutocompleteSuggestion getSuggestion()
    {
        return suggestion;
    }
}
