/*
 * Looks up the reader's views by id from a single parent view and holds them: the root, content
 * and overlay frames, the pager, both arrows, the seek bar and the bottom bar. NewspaperFragment
 * reaches them through the getters and also reads root directly. The fields are protected, so
 * subclasses and same-package classes can touch them. findViewById returns null for any id absent
 * from the given view.
 */
package app.viewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.views.ThumbSeekBar;

public class ReaderViews {
    protected ViewGroup root;
    /**
     * contentFrame is looked up but has no getter.
     */
    protected FrameLayout contentFrame;
    protected FrameLayout overlayFrame;
    protected ViewPager pager;
    protected ImageButton prevButton;
    protected ThumbSeekBar seekBar;
    protected ImageButton nextButton;
    protected LinearLayout bottomBar;

    public ReaderViews(View view) {
        this.root = (ViewGroup) view.findViewById(R.id.rootView);
        this.contentFrame = (FrameLayout) view.findViewById(R.id.pageFrame);
        this.overlayFrame = (FrameLayout) view.findViewById(R.id.overlayFrame);
        this.pager = (ViewPager) view.findViewById(R.id.pager);
        this.prevButton = (ImageButton) view.findViewById(R.id.previousArrow);
        this.seekBar = (ThumbSeekBar) view.findViewById(R.id.seekBar);
        this.nextButton = (ImageButton) view.findViewById(R.id.nextArrow);
        this.bottomBar = (LinearLayout) view.findViewById(R.id.bottomBar);
    }

    public ViewGroup getRoot() {
        return this.root;
    }

    public LinearLayout getBottomBar() {
        return this.bottomBar;
    }

    public ImageButton getPrevButton() {
        return this.prevButton;
    }

    public ImageButton getNextButton() {
        return this.nextButton;
    }

    public ViewPager getPager() {
        return this.pager;
    }

    public ThumbSeekBar getSeekBar() {
        return this.seekBar;
    }

    public FrameLayout getOverlayFrame() {
        return this.overlayFrame;
    }
}
