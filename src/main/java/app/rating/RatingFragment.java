/*
 * Shows a rating bar whose value switches the label and button wording between a low-rating and a
 * not-low variant. On submit, a rating of 3 or below swaps in FeedbackFragment carrying that
 * rating, and anything higher opens the store. The swap animates the rating bar and label as
 * shared elements with SharedElementTransition. The transaction is added to the back stack, so
 * Back returns to the rating view. The submit button is made visible through ViewUtils on every
 * rating change.
 */
package app.rating;

import pl.brilevio.brilevio.R;

import app.deeplink.DeepLinkOpener;

import views.ViewUtils;

import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class RatingFragment extends Fragment implements RatingBar.OnRatingBarChangeListener {
    private RatingBar ratingBar;
    private TextView labelView;
    private TextView submitButton;

    /**
     * The enter and return shared-element transitions use the same set, and the feedback
     * fragment's other views fade in.
     */
    private void applyTransitions(FeedbackFragment fragment) {
        fragment.setSharedElementEnterTransition(new SharedElementTransition());
        fragment.setSharedElementReturnTransition(new SharedElementTransition());
        fragment.setEnterTransition(new Fade());
    }

    private int getButtonTextRes(float ratingProgress) {
        if (isLowRating(ratingProgress)) {
            return R.string.rating_contact_button_text;
        } else {
            return R.string.report_positive_title;
        }
    }

    private int getLabelTextRes(float ratingProgress) {
        if (isLowRating(ratingProgress)) {
            return R.string.rating_label_low_rating;
        } else {
            return R.string.rating_label_rating_not_low;
        }
    }

    private boolean isLowRating(float ratingProgress) {
        // The threshold is inclusive: 3.0 counts as low, and 3.5 does not.
        return ratingProgress <= 3;
    }

    private void onSubmitClick(View v) {
        submit();
    }

    public static RatingFragment newInstance() {
        return new RatingFragment();
    }

    private void submit() {
        submitRating();
    }

    private void submitRating() {
        // The integer progress decides here, not the float rating. Progress below 1 is treated as
        // no selection and only shows a toast.
        if (ratingBar.getProgress() < 1) {
            Toast.makeText(getContext(), R.string.rating_message_empty, Toast.LENGTH_SHORT).show();
        } else {
            if (isLowRating(ratingBar.getProgress())) {
                // The same progress value becomes the feedback's RATE, so progress 2 sends rate 2.
                FeedbackFragment fragment = FeedbackFragment.newInstance(ratingBar.getProgress());
                applyTransitions(fragment);
                showFeedbackFragment(fragment);
            } else {
                DeepLinkOpener.openStore(getActivity());
            }
        }
    }

    private void showFeedbackFragment(FeedbackFragment fragment) {
        // The transition names given here pair the rating bar and label with their counterparts in
        // the incoming fragment. The fragment replaces dialog_content, and addToBackStack(null)
        // lets Back restore this fragment.
        getActivity().getSupportFragmentManager().beginTransaction()
                .addSharedElement(ratingBar, getString(R.string.rating_ratingbar_transition_name))
                .addSharedElement(labelView, getString(R.string.rating_labelview_transition_name))
                .replace(R.id.dialog_content, fragment).addToBackStack(null)
                .commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rating_dialog, container, false);

        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        labelView = (TextView) view.findViewById(R.id.rating_label);
        submitButton = (TextView) view.findViewById(R.id.rating_submit_button);
        // The listener is registered before any user interaction, so the first rating change
        // already updates the label and reveals the button.
        ratingBar.setOnRatingBarChangeListener(this);
        submitButton.setOnClickListener(v -> onSubmitClick(v));
        return view;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // This runs on every change; showing an already visible button is harmless.
        ViewUtils.show(submitButton);

        labelView.setText(getLabelTextRes(rating));
        submitButton.setText(getButtonTextRes(rating));
    }

    /**
     * ORDERING_TOGETHER runs the bounds, transform and clip-bounds changes at the same time
     * instead of one after another.
     */
    class SharedElementTransition extends TransitionSet {

        public SharedElementTransition() {
            setOrdering(TransitionSet.ORDERING_TOGETHER);
            addTransition(new ChangeBounds());
            addTransition(new ChangeTransform());
            addTransition(new ChangeClipBounds());
        }
    }
}
