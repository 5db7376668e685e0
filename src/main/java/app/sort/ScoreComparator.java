/*
 * Ranks Relation objects by score, highest first; a score is the count plus 1000 when the
 * relation's date is later than a cutoff set at construction.
 */
package app.sort;

import app.relation.Relation;

import java.util.Comparator;
import java.util.concurrent.TimeUnit;

public class ScoreComparator implements Comparator {
    /**
     * Epoch milliseconds fixed once, so a comparator kept for a long time keeps its original
     * window.
     */
    private final long cutoff;

    public ScoreComparator(long recentWindowInSeconds) {
        this(System.currentTimeMillis(), recentWindowInSeconds);
    }

    public ScoreComparator(long now, long recentWindowInSeconds) {
        // Example: now = 10,000,000 ms with a 3600 s window gives a cutoff of 6,400,000 ms.
        this.cutoff = now - TimeUnit.SECONDS.toMillis(recentWindowInSeconds);
    }

    @Override
    public int compare(Object a, Object b) {
        return compareScores((Relation) a, (Relation) b);
    }

    public int compareScores(Relation a, Relation b) {
        return score(b) - score(a);
    }

    private int score(Relation relation) {
        return relation.getCount() + recentBonus(relation);
    }

    // Entries newer than the cutoff get a fixed bonus
    private int recentBonus(Relation relation) {
        // Example: count 5 dated after the cutoff scores 1005, which outranks count 900 dated
        // earlier.
        if (relation.getDate().getTime() > this.cutoff) {
            return 1000;
        }
        return 0;
    }
}
