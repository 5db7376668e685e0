/*
 * Hosts the popular leaflets screen: start() launches it with no extras, and onCreate sets the
 * shared popular layout, titles the toolbar and, on a first creation only, adds a FolderFragment
 * into the fragment container.
 */
package pl.brilevio.brilevio.activity.popular.leaflets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import base.BaseActivity;
import ui.ToolbarHelper;
import pl.brilevio.brilevio.R;
import ui.folder.FolderFragment;

public class PopularLeafletsActivity extends BaseActivity {

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    public static void start(Context ctx) {
        final Intent intent = new Intent(ctx, PopularLeafletsActivity.class);
        ContextCompat.startActivity(ctx, intent, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular);
        ToolbarHelper.setTitle(this, getString(R.string.title_popular_leaflets));

        // After recreation the fragment manager restores the earlier fragment, so adding a new one
        // here would put a second copy in the container.
        if (savedInstanceState == null) {
            showFragment(FolderFragment.newInstance());
        }
    }
}
