/*
 * Builds a Media3 ExoPlayer with adaptive track selection, extension renderers enabled, default
 * buffering, and automatic pausing when audio output becomes noisy. Each call returns a new
 * player, which the caller must release when done.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class PlayerFactory {
    public final ExoPlayer createPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        AdaptiveTrackSelection.Factory dataSourceFactory = new AdaptiveTrackSelection.Factory();
        // Track choice adapts to the measured bandwidth through the adaptive factory.
        DefaultTrackSelector _mediaSourceFactory = new DefaultTrackSelector(context, dataSourceFactory);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // 1 is DefaultRenderersFactory's EXTENSION_RENDERER_MODE_ON: extension renderers are used
        // when present, after the built-in ones.
        int extensionRendererMode = 1;
        renderersFactory.setExtensionRendererMode(extensionRendererMode);

        // setHandleAudioBecomingNoisy pauses playback when, for example, headphones are unplugged.
        ExoPlayer build = new ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(_mediaSourceFactory)
                .setLoadControl(new DefaultLoadControl())
                .setHandleAudioBecomingNoisy(true)
                .build();

        Intrinsics.checkNotNullExpressionValue(build, "build(...)");

        return build;
    }
}
