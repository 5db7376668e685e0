/*
 * An immutable triple of a value, a time amount and its TimeUnit, with value-based equality. The
 * unit must be non-null and is checked at construction. The value may be null, and equals,
 * hashCode and toString all handle that case.
 */
package app.rx2;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed
{

        final Object value;
        final long time;
        final TimeUnit unit;

        public Timed(Object obj, long l, TimeUnit timeunit)
        {
            value = obj;
            time = l;
            // Fails fast with a NullPointerException carrying the message unit is null; the value
            // is not checked.
            unit = (TimeUnit)ObjectHelper.requireNonNull(timeunit, "unit is null");
        }

        public long getTime()
        {
            return time;
        }

        public Object getValue()
        {
            return value;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj instanceof Timed)
            {
                obj = (Timed)obj;
                // Equal only when value, time and unit all match. A null value equals only another
                // null value.
                return ObjectHelper.equals(value, ((Timed) (obj)).value) && time == ((Timed) (obj)).time && ObjectHelper.equals(unit, ((Timed) (obj)).unit);
            } else
            {
                return false;
            }
        }

        @Override
        public int hashCode()
        {
            Object obj = value;
            int i;
            if (obj != null)
            {
                i = obj.hashCode();
            } else
            {
                i = 0;
            }
            i *= 31;
            long l = time;
            // Folds the 64-bit time into an int by xoring it with itself shifted right 31 bits;
            // for example, time 1 gives 1 ^ 0 = 1.
            int k = (int)(l ^ l >>> 31);
            // A null value contributes 0, so a null value with time 1 hashes to (0 + 1) * 31 + the
            // unit's hash.
            return (i + k) * 31 + unit.hashCode();
        }

        @Override
        public String toString()
        {
            return (new StringBuilder()).append("Timed[time=").append(time).append(", unit=").append(unit).append(", value=").append(value).append("]").toString();
        }
}
