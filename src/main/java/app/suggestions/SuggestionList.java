/*
 * Wraps a list of suggestions as a Countable carousel item, keeping the list reference it is
 * given.
 */
package app.suggestions;

import java.util.List;

import sections.Countable;

public class SuggestionList implements Countable
{
    private final List suggestions;


    public SuggestionList(List suggestions)
    {
        this.suggestions = suggestions;
    }

    public List getSuggestions()
    {
        return suggestions;
    }
}
