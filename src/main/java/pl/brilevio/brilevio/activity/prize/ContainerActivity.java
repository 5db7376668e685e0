/*
 * Shows the list for one container, identified by an id and title from the intent extras or by an
 * id parsed from a deep link. onCreate resolves the deep link first, so its id overwrites the
 * extra before it is read, and the list fragment then fills the content view. When the list
 * reports it is empty, or on the first back after a deep-link launch, the container's detail
 * fragment is shown instead.
 */
package pl.brilevio.brilevio.activity.prize;

import app.deeplink.DeepLinkParser;
import util.FragmentNavigator;
import common.BackPressHandler;
import ui.ToolbarHelper;
import app.ui.feed.ContainerDetailFragment;
import app.ui.feed.ContainerFragment;
import app.ui.base.EmptyListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import base.BaseActivity;

public class ContainerActivity extends BaseActivity implements BackPressHandler, EmptyListener {

    /**
     * Set only when a deep link supplied the id; handleBack clears it on the first back, so every
     * later back finishes the activity.
     */
    private boolean deeplinkResolved;
    private long containerId;
    private String containerTitle;

    private void showContent() {
        FragmentNavigator.replace(this, android.R.id.content, ContainerFragment.newInstance(containerId, containerTitle));
    }

    public static void start(Context context, long containerId, String containerTitle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("extra_container_id", containerId);
        intent.putExtra("extra_container_title", containerTitle);
        context.startActivity(intent);
    }

    @Override
    public void handleBack() {
        // When opened from a deep link, the first back opens the detail screen for the same container
        // instead of closing the activity.
        if (deeplinkResolved) {
            deeplinkResolved = false;
            // Added over the list, so the list stays underneath in the content view.
            FragmentNavigator.add(this, android.R.id.content, ContainerDetailFragment.newInstance(containerId));
        } else {
            finish();
        }
    }

    /**
     * The container has no prizes (left): its detail screen, which offers the shake, takes the
     * list's place.
     */
    @Override
    public void onEmpty() {
        FragmentNavigator.replace(this, android.R.id.content, ContainerDetailFragment.newInstance(containerId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ToolbarHelper.setupWindow(getWindow());
        super.onCreate(savedInstanceState);
        // Must run before the extras are read because it writes the parsed id into
        // extra_container_id, e.g. a link parsed to 42 makes containerId 42 whatever the caller
        // passed; with neither a link nor an extra, containerId is -1.
        resolveContainerId();
        containerId = getIntent().getLongExtra("extra_container_id", -1);
        containerTitle = getIntent().getStringExtra("extra_container_title");
        if (savedInstanceState == null) {
            showContent();
        }
    }

    protected void resolveContainerId() {
        final DeepLinkParser deepLinkParser = new DeepLinkParser();
        final Uri url = getIntent().getData();
        long qponId = deepLinkParser.parseFolderId(this, url);
        if (qponId > -1) {
            getIntent().putExtra("extra_container_id", qponId);
            deeplinkResolved = true;
        }
    }
}
