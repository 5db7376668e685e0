/*
 * Base for onboarding screens built on one shared action card. onCreateView inflates the card and
 * puts its text, image and button views into protected fields. It then routes the left and right
 * button clicks to the abstract handlers and calls setupContent, so a subclass fills views that
 * are already bound. The root view is revealed with a circular animation once it is first laid
 * out.
 */
package app.onboarding;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.ActionCardBinding;

public abstract class BaseChoiceFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private ActionCardBinding binding;

    protected TextView titleText;
    protected TextView subtitleText;
    protected TextView detailText;
    protected ImageView topImage;
    protected ImageView bottomImage;
    protected Button primaryButton;
    protected Button secondaryButton;

    /**
     * Called at the end of onCreateView, after every protected view field is assigned and both
     * click listeners are set.
     */
    protected abstract void setupContent();
    public abstract void onPrimaryClick(View view);
    public abstract void onSecondaryClick(View view);

    /**
     * Waits for the first layout, because width and height are zero before it and the reveal
     * radius would be zero.
     */
    private void animateReveal(View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed first so the reveal runs once, not on every later relayout.
                v.removeOnLayoutChangeListener(this);
                int cx = v.getWidth() / 2;
                int cy = v.getHeight() / 2;
                // The radius reaches the farthest corner from the centre. For a 300x200 view,
                // cx=150 and cy=100, so dx=150, dy=100 and the radius is about 180.3, which covers
                // the whole view.
                int dx = Math.max(cx, v.getWidth() - cx);
                int dy = Math.max(cy, v.getHeight() - cy);
                float finalRadius = (float) Math.hypot(dx, dy);
                Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);
                // Duration in milliseconds.
                anim.setDuration(1000);
                anim.start();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionCardBinding.inflate(inflater, container, false);
        titleText = binding.captionView;
        subtitleText = binding.subtitleView;
        detailText = binding.titleView;
        topImage = binding.iconView;
        bottomImage = binding.backgroundImage;
        secondaryButton = binding.rightButton;
        primaryButton = binding.leftButton;
        primaryButton.setOnClickListener(this::onPrimaryClick);
        secondaryButton.setOnClickListener(this::onSecondaryClick);
        // Runs after the listeners are attached and before the reveal is scheduled.
        setupContent();
        animateReveal(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


}
