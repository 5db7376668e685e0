package app.coroutines2;

import E6.p_2;

import F6.n_2;

import r6.m_2;
import r6.s_2;

import app.coroutines2.d_2;

public abstract class CoroutineStartKt {
    public static final void startCoroutine(p_2 block, Object receiver, d_2 completion) {
        n_2.f(block, "<this>");
        n_2.f(completion, "completion");
        d_2 continuation = w6.b_2.b(w6.b_2.a(block, receiver, completion));
        m_2.a_2 resultCompanion = m_2.g;
        // Starts the block by resuming its continuation once, built from block, receiver and
        // completion.
        continuation.resumeWith(m_2.a(s_2.a));
    }
}
