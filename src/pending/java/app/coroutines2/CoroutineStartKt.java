package app.coroutines2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import r6.m_2;
import kotlin.Unit;

import app.coroutines2.d_2;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(Function2 block, Object receiver, d_2 completion) {
        Intrinsics.f(block, "<this>");
        Intrinsics.f(completion, "completion");
        d_2 continuation = w6.b_2.b(w6.b_2.a(block, receiver, completion));
        m_2.a_2 resultCompanion = m_2.g;
        // Starts the block by resuming its continuation once, built from block, receiver and
        // completion.
        continuation.resumeWith(m_2.a(Unit.a));
    }
}
