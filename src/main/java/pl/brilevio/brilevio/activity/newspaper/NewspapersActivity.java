/*
 * Shows one leaflet, or steps through a list of leaflets, in a NewspaperFragment inside the
 * content container. onCreate first lets applyIntentExtras turn a deep link in the launching
 * intent into extras. It then reads the id, the page and an optional id list and shows the page;
 * when there are no extras at all, it shows an error panel and logs the problem. The activity is
 * registered with the shared event bus only while resumed, and during that time Flag events fade
 * the toolbar and controls. showNextNewspaper moves through the id list and wraps round;
 * onNewIntent either jumps to a page or hands the link to errorReporter.
 */
package pl.brilevio.brilevio.activity.newspaper;

import app.views.ErrorListener;
import app.views.ErrorPanel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.intents.IntentLauncher;
import app.download.Flag;
import app.viewer.DeepLinkResolver;
import app.viewer.DeepLink;
import viewer.NewspaperEntity;
import app.viewer.NewspaperFragment;
import viewer.PageNavigable;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;

import events.EventHandler;

import shared.SharedInstance;

import logging.AppLogger;

import ui.ToolbarHelper;

public class NewspapersActivity extends BaseActivity implements NewspaperEntity {

    /**
     * Opens a single leaflet with no id list, so showNextNewspaper does nothing for it. The bundle
     * is passed to startActivity as launch options.
     */
    public static void startWithId(Context context, long id, Bundle bundle) {
        Intent intent = new Intent(context, NewspapersActivity.class);
        intent.putExtra("newspaperId", id);
        ContextCompat.startActivity(context, intent, bundle);
    }

    public static void startWithList(Context context, List<Long> newspaperIds, long newspaperId, Bundle bundle) {
        Intent intent = new Intent(context, NewspapersActivity.class);
        intent.putExtra("newspaperId", newspaperId);
        // The list is copied into an ArrayList, which is Serializable, because onCreate reads it
        // back with getSerializable.
        intent.putExtra("newspaperIdList", new ArrayList<>(newspaperIds));

        ContextCompat.startActivity(context, intent, bundle);
    }

    private final DeepLinkResolver linkResolver = new DeepLinkResolver();

    /**
     * A boxed Long, so a missing id stays null and onCreate then shows no page.
     */
    private Long newspaperId;
    /**
     * Used only when there is no id list; createPageFragment ignores it otherwise.
     */
    private Long initialPage;
    private List<Long> newspaperIds;
    private Toolbar toolbar;
    protected View contentView;

    /**
     * Package-private so that ErrorReporterBinder can assign it. onNewIntent sends links to a
     * different leaflet through it.
     */
    IntentLauncher errorReporter;

    private NewspaperFragment createPageFragment(long newspaperId, List<Long> newspaperIds) {
        if (newspaperIds != null) {
            return NewspaperFragment.newInstanceForIds(newspaperId, newspaperIds);
        } else {
            return NewspaperFragment.newInstance(newspaperId, initialPage);
        }
    }

    /**
     * Returns null instead of 0 when the key is absent, because getLong alone would return 0 and a
     * real id could not be told apart from a missing one.
     */
    private Long readNewspaperId(Bundle savedInstanceState) {
        Long id = null;
        if (savedInstanceState != null && savedInstanceState.containsKey("newspaperId")) {
            id = savedInstanceState.getLong("newspaperId");
        }
        return id;
    }

    @Override
    public void showNextNewspaper() {
        // Opened for one leaflet (startWithId, a deep link) there is no list and no next leaflet.
        if (newspaperIds == null) {
            return;
        }
        // indexOf returns -1 when the current id is not in the list, so the index becomes 0 and
        // the first leaflet is shown.
        int nextNewspaperIndex = newspaperIds.indexOf(newspaperId) + 1;

        // Example with ids [7, 9, 4]: when the current id is 4, the index is 3, and 3 % 3 wraps it
        // to 0, which gives 7. With a list of one id that is the current id, the modulo is skipped
        // and the index stays 1, so nothing changes.
        if (newspaperIds.size() > 1) {
            nextNewspaperIndex = nextNewspaperIndex % newspaperIds.size();
        }


        // An empty list gives index 0, so this check also stops there.
        if (newspaperIds.size() > nextNewspaperIndex) {
            // The field is updated before the page is shown, so a later call advances from the new
            // leaflet and onNewIntent compares against it.
            newspaperId = newspaperIds.get(nextNewspaperIndex);
            showPage(newspaperId, newspaperIds);
        }
    }

    private void showPage(long newspaperId, List<Long> newspaperIds) {
        // replace removes any fragment already in the container, so only one leaflet fragment is
        // shown at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, createPageFragment(newspaperId, newspaperIds)).commit();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper);

        ((BrilevioApplication) getApplication()).getComponent().inject(this);

        toolbar = ToolbarHelper.setupToolbar(this, "");
        contentView = findViewById(R.id.controls_container);

        // This must run before the extras are read. It writes a resolved deep link into the
        // intent's extras, so a linked launch is handled like an explicit one.
        applyIntentExtras();

        if (getIntent().getExtras() != null) {
            newspaperId = readNewspaperId(getIntent().getExtras());
            // initialPage stays null when absent; putExtra with a long stores a boxed Long, which
            // getSerializable returns.
            initialPage = (Long) getIntent().getExtras().getSerializable("initialPage");
            newspaperIds = (List<Long>) getIntent().getExtras().getSerializable("newspaperIdList");
            // A restored activity skips this because the fragment manager brings back the fragment
            // it already showed. A null id shows nothing and raises no error.
            if (newspaperId != null && savedInstanceState == null) {
                showPage(newspaperId, newspaperIds);
            }
        } else {
            // This runs only when the intent carries no extras and no deep link could be resolved
            // from it.
            showErrorState();
        }
    }

    private void reportMissingExtras() {
        AppLogger.logException(new IllegalStateException("NewspaperActivity started without extras, with uri:" + getIntent().getData()));
    }

    @EventHandler
    public void onEvent(Flag flag) {
        // An enabled Flag fades the toolbar and the controls out to fully transparent; a disabled
        // Flag fades them back in.
        toolbar.animate().alpha(flag.isEnabled() ? 0f : 1f);
        contentView.animate().alpha(flag.isEnabled() ? 0f : 1f);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DeepLink result = linkResolver.resolve(this, intent);
        if (result != null) {
            // A link to the leaflet already open moves the current fragment to the linked page. A
            // link to any other leaflet goes to errorReporter with the link's URI, and this screen
            // stays as it is.
            if (result.getNewspaperId() == newspaperId) {
                selectPage(result.getPageId());
            } else {
                errorReporter.launch(this, result.getUri().toString());
            }
        }
    }

    private void selectPage(long pageId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Only a fragment that implements PageNavigable can seek, and the page id is narrowed to
        // int for seekToPage.
        if (fragment instanceof PageNavigable) {
            ((PageNavigable) fragment).seekToPage((int) pageId);
        }
    }

    protected void applyIntentExtras() {
        DeepLink result = linkResolver.resolve(this, getIntent());
        if (result != null) {
            getIntent().putExtra("newspaperId", result.getNewspaperId());
            getIntent().putExtra("initialPage", result.getPageId());
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with registering in onResume, so Flag events reach the activity
        // only while it is resumed.
        SharedInstance.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedInstance.getInstance().register(this);
    }

    private void addErrorView() {
        // Both retry and cancel simply close the activity.
        ErrorPanel errorPanel = new ErrorPanel(this, new ErrorListener() {
            @Override
            public void onRetry() {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        errorPanel.setErrorParams(4);
        ((ViewGroup) findViewById(R.id.content_container)).addView(errorPanel);
    }

    private void showErrorState() {
        addErrorView();
        // The logged exception includes the intent's data URI, which may be null.
        reportMissingExtras();
    }
}
