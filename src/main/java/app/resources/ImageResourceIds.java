/*
 * Each constant is one generated R.id value under a shorter name, so callers read these view ids
 * from this class rather than from R directly.
 */
package app.resources;

import pl.brilevio.brilevio.R;

/**
 * View ids looked up by the image and ad-player bindings (app.binding).
 */
public abstract class ImageResourceIds {
    public static final int image = R.id.image;
    public static final int closeButton = R.id.close_button;
    public static final int thumbnail = R.id.thumbnail;
    public static final int icon = R.id.icon;
    public static final int adContainer = R.id.ad_container;
    public static final int progressBar = R.id.progress_bar;
    public static final int playerView = R.id.player_view;
    public static final int overlay = R.id.overlay;
}
