package app.player3;

import app.functions.Function1;

import F6.Intrinsics;
import jvminternal.Lambda;

import lang.Unit;

/**
 * Error handler for the progress subscription; it checks the throwable is non-null and does
 * nothing else.
 */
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
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }
}
