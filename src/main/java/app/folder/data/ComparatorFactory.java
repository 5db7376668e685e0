/*
 * Maps a numeric sort style to the comparator that orders a folder's items: 1 sorts by name, 2 by
 * reversed name, 3 by per-item times, and any other value by score or by count depending on
 * showScores. Only style 3 and the score branch read the remaining arguments.
 */
package app.folder.data;

import java.util.Comparator;
import java.util.List;

import app.sort.CountComparator;
import app.sort.MapOrderComparator;
import app.sort.NameComparator;
import app.sort.ReverseNameComparator;
import app.sort.ScoreComparator;

import pl.brilevio.api.data.settings.NewSection;

public class ComparatorFactory
{
    public Comparator createComparator(int sortStyle, List items, FolderQuery queryParams, FolderRepository repository,
            boolean showScores, NewSection settingsEntity)
    {
        Comparator comparator;
        switch (sortStyle)
        {
        case 1:
            comparator = new NameComparator(); 
            break;
        case 2:
            comparator = new ReverseNameComparator(); 
            break;
        case 3:
            // Times are computed for every item before sorting, including one content load for
            // each nested folder.
            comparator = new MapOrderComparator(new TimeLookup(repository).mapTimes(items, queryParams));
            break;
        default:
            if (showScores)
            {
                int newOfferPolicyLifeInSeconds = (int) settingsEntity.getPeriodHowLongTreatElementAsNewInSeconds();
                comparator = new ScoreComparator(newOfferPolicyLifeInSeconds);
            } else {
                comparator = new CountComparator();
            }
        }
        return comparator;
    }
}
