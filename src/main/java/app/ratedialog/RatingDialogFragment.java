/*
 * Shows a star-rating dialog and acts as the RatingView that a RatingPresenter drives. The
 * presenter arrives by injection in onCreate, is attached in onCreateDialog and is detached in
 * onDestroyView. Star changes and the positive button are forwarded to it. It calls back to open
 * the store, show a toast, animate the bar, forward the rating to a RatingListener, or dismiss.
 */
package app.ratedialog;

import android.animation.AnimatorListenerAdapter;
import app.deeplink.DeepLinkOpener;
import app.rating.RatingListener;
import ui.PresenterFactory;
import app.ui.dialog2.DialogUtils;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;

/**
 * The dismiss() that RatingView requires is supplied by DialogFragment itself.
 */
public class RatingDialogFragment extends AppCompatDialogFragment implements RatingView, RatingBar.OnRatingBarChangeListener {

    private static final String TAG = "d";
    private RatingListener component;
    RatingBar ratingBar;
    RatingPresenter presenter;

    private void onSubmitClicked(View view) {
        this.presenter.submit();
    }

    private static RatingDialogFragment newInstance() {
        return new RatingDialogFragment();
    }

    public static void show(Fragment f) {
        DialogUtils.showOnce(f, TAG, RatingDialogFragment.class, () -> newInstance());
    }

    @Override
    public void openStore() {
        DeepLinkOpener.openStore(this.getActivity());
    }

    @Override
    public void showThanks() {
        Toast.makeText(this.getActivity(), R.string.rating_dialog_fragment_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submitRating(int i) {
        this.component.onRatingSelected(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looked up on attach so that submitRating can forward low ratings; the cast assumes find
        // returns a RatingListener.
        this.component = (RatingListener) PresenterFactory.find(this, RatingListener.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The injection after super.onCreate must set the presenter before onCreateDialog, which
        // uses it without a null check.
        super.onCreate(bundle);
        ((BrilevioApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.rating_dialog, null);
        this.ratingBar = inflate.findViewById(R.id.ratingBar);
        builder.setView(inflate);
        builder.setNegativeButton(R.string.btn_ask_cancel, null);
        // Both buttons get null listeners here, so the negative one simply closes the dialog by
        // the framework's default.
        builder.setPositiveButton(R.string.rating_heading, null);
        this.ratingBar.setOnRatingBarChangeListener(this);
        // State is restored before attach. Attach also pushes the earliest next showing 14 days
        // ahead, so recreating the dialog, e.g. on rotation, repeats that step.
        if (bundle != null) {
            this.presenter.restoreState(bundle);
        }
        this.presenter.attach(this);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.detach();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        // The float is truncated, so 3.5 stars gives 3 and counts as low in the presenter.
        this.presenter.setRating((int) f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Buttons -1 (positive) and -2 (negative) are AlertDialog's constants, and getButton
        // returns them once the dialog is showing, hence this setup in onResume.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // The positive button submits without closing the dialog automatically
            dialog.getButton(-1).setOnClickListener(view -> this.onSubmitClicked(view));
            DialogUtils.setButtonColor(dialog, -2, R.color.color_rating_dialog_fragment);
            DialogUtils.applyStyle(dialog);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.presenter.saveState(bundle);
    }

    @Override
    public void animateRating() {
        // Scales the bar to 108% over 250 ms, then back to 100% over another 250 ms. The inner
        // call clears the listener so that the shrink does not trigger itself again.
        this.ratingBar.animate().scaleX(1.08F).scaleY(1.08F).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                RatingDialogFragment.this.ratingBar.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).setListener(null).start();
            }
        }).start();
    }
}
