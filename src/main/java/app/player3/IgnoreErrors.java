/*
 * A singleton one-argument Kotlin function used as an error consumer: it accepts a Throwable and
 * discards it, rejecting only null.
 */
package app.player3;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrors extends Lambda implements Function1 {
    public static final IgnoreErrors INSTANCE = new IgnoreErrors();

    IgnoreErrors() {
        super(1);
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object value) {
        // The generic entry casts its argument, so a non-Throwable value throws
        // ClassCastException; it always returns Unit.
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }
}
