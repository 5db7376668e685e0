package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import common.BackPressHandler;
import events.EventBus;
import extras.ExtraHandler;
import pl.brilevio.brilevio.BrilevioApplication;

/**
 * Base of the app's activities: an AppCompatActivity whose action-bar home (up) button goes back
 * like the system back key. An activity that is a BackPressHandler gets every back press in
 * handleBack instead of being finished.
 *
 * The app graph fills extras and eventBus (injection.ActivityFieldInjector) as the screen is
 * created; the push-statistics extras of the intent that opened the screen are read into the bus
 * once, after the subclass's onCreate, and then taken off the intent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public ExtraHandler extras;

    public EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((BrilevioApplication) getApplication()).getComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (this instanceof BackPressHandler) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    ((BackPressHandler) BaseActivity.this).handleBack();
                }
            });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only on first creation: a recreated screen gets its original intent back.
        Intent intent = getIntent();
        if (savedInstanceState == null && extras != null && eventBus != null
                && intent != null && intent.getExtras() != null) {
            extras.readExtra(eventBus, intent.getExtras());
            extras.removeFromIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
