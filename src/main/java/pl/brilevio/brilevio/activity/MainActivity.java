/*
 * Entry screen that either forwards a user with no cached city name to LocationActivity and
 * closes, or shows MainTabsFragment in R.id.container. A back-press callback replaces the default
 * back action: when the fragment in the container is Reloadable it is reloaded, otherwise the
 * activity finishes.
 */
package pl.brilevio.brilevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.feed2.MainTabsFragment;
import app.feed2.Reloadable;
import app.feed2.SearchSuggestionsPresenter;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * The launcher screen: hosts the main tabs; back goes to their exit request. A user with no city yet
 * (a fresh install) is sent to the city picker first, which comes back here once one is chosen.
 */
public class MainActivity extends AppCompatActivity implements SearchSuggestionsPresenter {

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP drops any screens stacked above an existing MainActivity, and NEW_TASK lets
        // callers pass a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView, so a user without a city never builds the layout
        // or the tabs, and the return skips the rest of onCreate.
        if (DataStorage.getInstance(this).getCachedCity().getName() == null) {
            LocationActivity.start(this, false, false);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the tabs itself, so adding them again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MainTabsFragment.newInstance(0, true))
                    .commit();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment tabs = getSupportFragmentManager().findFragmentById(R.id.container);
                if (tabs instanceof Reloadable) {
                    ((Reloadable) tabs).reload();
                } else {
                    finish();
                }
            }
        });
    }
}
