/*
 * Adapts Company2 to the CollectionFormatter.TimeDelta callback. apply casts its object and
 * returns the company id minus the given value.
 */
package app.distance;

import common.CollectionFormatter;

import app.catalog.Company2;

public class ReleaseTimeDelta implements CollectionFormatter.TimeDelta {
    @Override
    public long apply(Object obj, long l) {
        return timeLeft((Company2) obj, l);
    }

    public long timeLeft(Company2 company2, long l) {
        return company2.getId() - l;
    }
}
