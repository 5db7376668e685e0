/*
 * Decides whether an item counts as new. The cutoff is fixed at construction as the current time
 * minus a period given in seconds, and any date strictly after the cutoff is new.
 */
package app.core;

import java.util.concurrent.TimeUnit;

import model.DatedItem;
import app.relation.Relation;
import pl.brilevio.api.data.settings.NewSection;

public class NewItemChecker {
    private final long thresholdMillis;

    public NewItemChecker(NewSection section) {
        this(section.getPeriodHowLongTreatElementAsNewInSeconds());
    }

    public NewItemChecker(long thresholdInSeconds) {
        this(System.currentTimeMillis(), thresholdInSeconds);
    }

    public NewItemChecker(long currentTimeInMillis, long thresholdInSeconds) {
        long thresholdInMillis = TimeUnit.SECONDS.toMillis(thresholdInSeconds);
        // For example, now = 1,000,000 ms and 600 s give a cutoff of 400,000 ms; the cutoff does
        // not move as time passes.
        this.thresholdMillis = currentTimeInMillis - thresholdInMillis;
    }

    public boolean isNewElement(DatedItem item) {
        // An item without a date is never new.
        return item.getDate() != null && item.getDate().getTime() > thresholdMillis;
    }

    public boolean isNewByDate(Relation relation) {
        return relation.getDate().getTime() > thresholdMillis;
    }
}
