/*
 * Holds typed references to the close button, thumbnail, icon, aspect-locked container, progress
 * bar, player view and overlay found under one root view. bind resolves all seven by resource id
 * and throws an exception naming the first id it cannot find. inflate adds the layout to a parent
 * and then binds that parent. The constructor is private, so instances come only from these two
 * static methods.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import pl.brilevio.adserver.adinsertview.views.AspectLockedFrameLayout;
import app.resources.ImageResourceIds;
import app.resources.LayoutIds;

public final class AdPlayerBinding {

    public final ImageButton closeButton;

    public final ImageView thumbnail;

    public final ImageView icon;

    public final AspectLockedFrameLayout adContainer;

    public final ProgressBar progressBar;

    public final PlayerView playerView;

    public final View overlay;

    /**
     * The view that bind was given; when created through inflate this is the parent, not the
     * inflated layout.
     */
    private final View rootView;

    private AdPlayerBinding(View view, ImageButton imageButton, ImageView imageView, ImageView imageView2, AspectLockedFrameLayout aspectLockedFrameLayout, ProgressBar progressBar, PlayerView playerView, View view2) {
        this.rootView = view;
        this.closeButton = imageButton;
        this.thumbnail = imageView;
        this.icon = imageView2;
        this.adContainer = aspectLockedFrameLayout;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.overlay = view2;
    }

    /**
     * Looks up the children in a fixed order, closeButton first and overlay last, and builds the
     * binding only when every lookup is non-null. For example, if the thumbnail is absent, i still
     * holds ImageResourceIds.thumbnail when the nesting falls through, so the exception names that
     * id and the later ids are never searched.
     */
    public static AdPlayerBinding bind(View view) {
        // Holds the id of the last looked-up view, so a failure reports the missing one
        int i = ImageResourceIds.closeButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = ImageResourceIds.thumbnail;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ImageResourceIds.icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = ImageResourceIds.adContainer;
                    AspectLockedFrameLayout aspectLockedFrameLayout = (AspectLockedFrameLayout) ViewBindings.findChildViewById(view, i);
                    if (aspectLockedFrameLayout != null) {
                        i = ImageResourceIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = ImageResourceIds.playerView;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, i);
                            if (playerView != null) {
                                i = ImageResourceIds.overlay;
                                View view2 = ViewBindings.findChildViewById(view, i);
                                if (view2 != null) {
                                    return new AdPlayerBinding(view, imageButton, imageView, imageView2, aspectLockedFrameLayout, progressBar, playerView, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The two-argument inflate attaches the inflated layout to parent, and bind then runs on
     * parent itself, so all seven ids must be reachable under parent. A null parent is rejected
     * first with a NullPointerException.
     */
    public static AdPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.listLayout, parent);
        return bind(parent);
    }
}
