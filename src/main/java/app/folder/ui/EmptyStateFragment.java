/*
 * Empty-state screen built on the onboarding choice layout. setupContent fills the title, subtitle
 * and image, hides the detail text and primary button, and relabels the secondary button, whose
 * click closes the hosting activity.
 */
package app.folder.ui;

import android.view.View;

import app.onboarding.BaseChoiceFragment;
import pl.brilevio.brilevio.R;
import views.ViewUtils;

public class EmptyStateFragment extends BaseChoiceFragment {
    public static EmptyStateFragment newInstance() {
        return new EmptyStateFragment();
    }

    @Override
    protected void setupContent() {
        titleText.setText(R.string.subscriptions_screen_empty_title);
        subtitleText.setText(R.string.subscriptions_screen_empty_subtitle);
        topImage.setImageResource(R.drawable.icon_home_empty);
        ViewUtils.hideAll(detailText, primaryButton);
        secondaryButton.setText(R.string.got_it);
    }

    @Override
    public void onPrimaryClick(View view) {
    }

    @Override
    public void onSecondaryClick(View view) {
        getActivity().finish();
    }
}
