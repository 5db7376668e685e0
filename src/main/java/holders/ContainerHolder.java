/*
 * Looks up a card container, an animated container and a curved footer shadow in an item view. It
 * then lets callers turn on layout animations and switch the card background between loaded and
 * unloaded drawables.
 */
package holders;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import pl.brilevio.brilevio.R;

public class ContainerHolder {

    protected ViewGroup cardContainer;
    protected ViewGroup animatedContainer;
    protected View footerView;

    public ContainerHolder(final View itemView) {
        cardContainer = itemView.findViewById(R.id.card_container);
        animatedContainer = itemView.findViewById(R.id.animated_container);
        footerView = itemView.findViewById(R.id.item_footer_curved_shadow);
    }

    /**
     * true selects the loaded stamp drawable; false selects the plain stamp background.
     */
    private int backgroundResource(boolean loaded) {
        if (loaded) {
            return R.drawable.stamp_loaded_basic;
        } else {
            return R.drawable.bg_stamp_background;
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public ViewGroup getCardContainer() {
        return cardContainer;
    }

    public ViewGroup getAnimatedContainer() {
        return animatedContainer;
    }

    public void enableTransitions() {
        LayoutTransition transition = new LayoutTransition();
        // Keeps change animations inside the animated container, so its parent views are not
        // animated when it grows or shrinks.
        transition.setAnimateParentHierarchy(false);
        animatedContainer.setLayoutTransition(transition);
    }

    /**
     * Replaces the card background resource on every call, so it can switch back and forth any
     * number of times.
     */
    public void setHighlighted(boolean value) {
        cardContainer.setBackgroundResource(backgroundResource(value));
    }
}
