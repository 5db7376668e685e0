package app.player2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.media3.exoplayer.h_2;
import androidx.media3.exoplayer.j_2;
import androidx.media3.exoplayer.l_2;

import g0.m_2;

public final class PlayerFactory {
    /**
     * Each call builds a new player with its own renderers and media source factories; nothing
     * here keeps a reference to it.
     */
    public final l_2 createPlayer(Context context) {
        Intrinsics.f(context, "context");

        g0.a_2.b_2 dataSourceFactory = new g0.a_2.b_2();
        m_2 _mediaSourceFactory = new m_2(context, dataSourceFactory);

        j_2 renderersFactory = new j_2(context);
        int extensionRendererMode = 1;
        renderersFactory.j(extensionRendererMode);

        // Both factories are handed to the builder before the player is built, so they must be
        // configured first.
        l_2 build = new l_2.b_2(context, renderersFactory)
                .j(_mediaSourceFactory)
                .i(new h_2())
                .h(true)
                .g();

        Intrinsics.e(build, "build(...)");

        return build;
    }
}
