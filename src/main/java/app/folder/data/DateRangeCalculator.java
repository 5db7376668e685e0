/*
 * Scans relations and returns the smallest date as epoch milliseconds, skipping relations without
 * a date.
 */
package app.folder.data;

import java.util.Date;
import java.util.List;

import app.relation.Relation;

/**
 * Calculates minimum date among given relations
 *
 */
public class DateRangeCalculator
{
    /**
     * A null running minimum means none seen yet, so the first date found becomes the result.
     */
    private long minTime(long time, Long minTime)
    {
        if (minTime != null)
        {
            time = Math.min(time, minTime);
        }
        return time;
    };

    public Long findEarliestDate(List folderElements)
    {
        Long earliest = null;
        for (Relation next : (List<Relation>)folderElements)
        {
            Date date = next.getDate();
            if (date != null)
            {
                earliest = minTime(date.getTime(), earliest);
            }
        }
        // Null when the list is empty or no relation has a date.
        return earliest;
    }

}
