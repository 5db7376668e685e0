/*
 * Adapts Category2 to the CollectionFormatter.TimeDelta callback. apply casts its object and
 * returns the category id minus the given value.
 */
package app.distance;

import common.CollectionFormatter;

import app.catalog.Category2;

public class ArticleTimeDelta implements CollectionFormatter.TimeDelta {
    @Override
    public long apply(Object obj, long l) {
        return timeLeft((Category2) obj, l);
    }

    public long timeLeft(Category2 category2, long l) {
        return category2.getId() - l;
    }
}
