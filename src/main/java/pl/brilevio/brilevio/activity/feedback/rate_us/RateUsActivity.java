package pl.brilevio.brilevio.activity.feedback.rate_us;

import util.LinkOpener;

import app.rating.FeedbackFragment;
import app.rating.RatingFragment;

import ui.ToolbarHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

import pl.brilevio.brilevio.R;

/**
 * Opens either the rating screen or, for screen type 1, the feedback form with a preset rate.
 */
public class RateUsActivity extends BaseActivity {
    /**
     * Used only for screen type 1. It is 0 when the intent has no "rate".
     */
    private int rate;
    private int startScreenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
        ToolbarHelper.setupToolbar(this, getString(R.string.title_feedback), true);
        // Extras are read on every creation, although the screen is built only on the first.
        readExtras();

        if (savedInstanceState == null) {
            showScreen();
        }
    }

    private void readExtras() {
        rate = getIntent().getIntExtra("rate", 0);
        startScreenType = getIntent().getIntExtra("startScreenType", 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up opens the main screen, then still falls through to super.
            LinkOpener.openMainScreen(this, true);
        }
        return super.onOptionsItemSelected(item);
    }

    private void showScreen() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.activity_content, createScreenFragment())
                .commit();
    }

    // Screen type 1 opens the feedback form directly
    private Fragment createScreenFragment() {
        if (startScreenType == 1) {
            return FeedbackFragment.newInstance(rate);
        } else {
            return RatingFragment.newInstance();
        }
    }

    private static Intent createIntent(Fragment fragment, int startScreenType) {
        Intent intent = new Intent(fragment.getContext(), RateUsActivity.class);
        intent.putExtra("startScreenType", startScreenType);
        return intent;
    }

    public static void start(Fragment fragment, int startScreenType) {
        // Both entry points use the same request code, so the caller cannot tell them apart by
        // code.
        fragment.startActivityForResult(createIntent(fragment, startScreenType), 332);
    }

    public static void startWithRate(Fragment fragment, int rate) {
        // Screen type 1 is forced so the rate reaches FeedbackFragment.
        Intent intent = createIntent(fragment, 1);
        intent.putExtra("rate", rate);
        fragment.startActivityForResult(intent, 332);
    }
}
