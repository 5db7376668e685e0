package app.sort2;

import app.catalog.Prize2;

import java.util.Comparator;

/**
 * Compares Prize2 objects based on their end dates (latest first).
 */
public class TitleComparator implements Comparator<Prize2> {
    
    // Descending by end date; treats a null prize as equal
    public int compareTitles(Prize2 p1, Prize2 p2) {
        if (p1 != null && p2 != null) {
            // Arguments are swapped so the later end date returns negative and sorts first.
            return p2.getEndDate().compareTo(p1.getEndDate());
        }
        // A null on either side yields 0, equal to any prize.
        return 0;
    }
    
    @Override
    public int compare(Prize2 p1, Prize2 p2) {
        return compareTitles(p1, p2);
    }
}
