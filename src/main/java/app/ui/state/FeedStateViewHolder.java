/*
 * Drives the feed loading screen through three timed steps. Each bind resets the three icons and
 * the dot rows, picks a random message pair and sets the title. It then posts delayed steps on the
 * title view that light the icons in turn and hand the dot animation from the first row to the
 * second. A generation counter makes sure only the steps from the latest bind still run.
 */
package app.ui.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.RandomRanges;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.view.views.LoadingDotsView;

/**
 * Holds the views of the feed loading screen and animates its loading steps.
 */

public class FeedStateViewHolder {

    protected final ImageView firstIcon;
    protected final ImageView secondIcon;
    protected final ImageView thirdIcon;
    TextView titleView;
    protected final TextView primaryTextView;
    protected final TextView secondaryTextView;
    protected final LoadingDotsView firstLoadingDots;
    protected final LoadingDotsView secondLoadingDots;

    private final Context context;
    /**
     * Raised by every scheduleSteps call. A posted step runs only if the counter still holds the
     * value it captured, so pending steps from an earlier bind turn into no-ops.
     */
    private int stepGeneration;

    FeedStateViewHolder(View view) {
        this.context = view.getContext();
        this.firstIcon = (ImageView)view.findViewById(R.id.firstIcon);
        this.secondIcon = (ImageView)view.findViewById(R.id.secondIcon);
        this.thirdIcon = (ImageView)view.findViewById(R.id.thirdIcon);
        this.titleView = (TextView)view.findViewById(R.id.panelTitleTextView);
        this.primaryTextView = (TextView)view.findViewById(R.id.primaryMessageTextView);
        this.secondaryTextView = (TextView)view.findViewById(R.id.secondaryMessageTextView);
        this.firstLoadingDots = (LoadingDotsView)view.findViewById(R.id.firstLoadingDotsView);
        this.secondLoadingDots = (LoadingDotsView)view.findViewById(R.id.secondLoadingDotsView);
    }

    /**
     * Step 1 lights the first icon and starts the first dots. Step 2 stops them, lights the second
     * icon and starts the second dots. Step 3 stops the second dots and lights the third icon.
     * Each step also replaces the title with its step message.
     */
    private void showStep(int step) {
        if (step == 1) {
            this.showIcon(this.firstIcon, this.getContext().getString(R.string.loading_message_step_one));
            this.firstLoadingDots.startAnimation();
        } else if (step == 2) {
            this.firstLoadingDots.stopAnimation();
            this.showIcon(this.secondIcon, this.getContext().getString(R.string.loading_message_step_two));
            this.secondLoadingDots.startAnimation();
        } else if (step == 3) {
            this.secondLoadingDots.stopAnimation();
            this.showIcon(this.thirdIcon, this.getContext().getString(R.string.loading_message_step_three));
        }

    }

    private void showIcon(ImageView icon, String title) {
        icon.setColorFilter(-1);
        icon.setBackgroundResource(R.drawable.filled_oval_background);
        this.setTitle(title);
    }
    private void resetIcons() {
        this.resetIcon(this.firstIcon);
        this.resetIcon(this.secondIcon);
        this.resetIcon(this.thirdIcon);
        this.firstLoadingDots.resetDotColors();
        this.secondLoadingDots.resetDotColors();
    }

    private void resetIcon(ImageView icon) {
        icon.setColorFilter(null);
        icon.setBackgroundResource(R.drawable.border_white_filled_oval_background);
    }

    private void setRandomMessage() {
        // Index 0 and 1 pick the first and second string of each set, and any other value picks
        // the third. primaryTextView shows the loading_secondary string and secondaryTextView the
        // loading_primary string for the same index.
        int messageIndex = RandomRanges.randomInRange(0, 2);
        this.primaryTextView.setText(this.getMessageText(messageIndex));
        this.secondaryTextView.setText(this.getMessage(messageIndex));
    }

    private Context getContext() {
        return this.context;
    }

    private String getMessage(int index) {
        return this.getContext().getString(this.getMessageResId(index));
    }

    private int getMessageResId(int index) {
        return index == 0?R.string.loading_primary_message_one:(index == 1?R.string.loading_primary_message_two:R.string.loading_primary_message_three);
    }

    private String getMessageText(int index) {
        return this.getContext().getString(this.getMessageTitleResId(index));
    }

    private int getMessageTitleResId(int index) {
        return index == 0?R.string.loading_secondary_message_one:(index == 1?R.string.loading_secondary_message_two:R.string.loading_secondary_message_three);
    }
    private void advanceStep(int step) {
        this.showStep(step);
    }

    /**
     * Example: bind at t=0 shows the given title, then the step messages replace it at 500, 1500
     * and 7000 ms.
     */
    public void bind(String title) {
        this.resetState();
        this.setTitle(title);
    }

    private void setTitle(String title) {
        this.titleView.setText(title);
    }

    private void scheduleSteps() {
        this.stepGeneration++;
        // Delays count from this call. Example: a second bind 1000 ms after the first raises the
        // counter from 1 to 2, so the first bind's steps 2 and 3 find 1 ≠ 2 and do nothing.
        this.scheduleStep(1, 500L);
        this.scheduleStep(2, 1500L);
        this.scheduleStep(3, 7000L);
    }
    private void scheduleStep(int step, long delayMillis) {
        final int generation = this.stepGeneration;
        // Posted callbacks are never removed; the generation check alone stops stale steps from
        // running.
        this.titleView.postDelayed(() -> {
            if (generation == this.stepGeneration) {
                this.advanceStep(step);
            }
        }, delayMillis);
    }

    private void resetState() {
        // Icons are reset before the new steps are posted, so each run starts with every icon
        // unlit.
        this.resetIcons();
        this.scheduleSteps();
        this.setRandomMessage();
    }



}
