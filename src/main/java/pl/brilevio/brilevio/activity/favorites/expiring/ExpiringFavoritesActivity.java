package pl.brilevio.brilevio.activity.favorites.expiring;

import folder.FolderFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ui.ToolbarHelper;

import base.BaseActivity;

import pl.brilevio.brilevio.R;

/**
 * Shows the expiring favorites list under the favorites title.
 */
public class ExpiringFavoritesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_expiring_favorites_activity);
        ToolbarHelper.setupTitleToolbar(this, getString(R.string.favorites_title));

        // First creation only. After recreation the restored fragment stays in place.
        if (savedInstanceState == null) {
            showExpiringFragment();
        }
    }

    private void showExpiringFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_content, FolderFragment.newInstance())
                .commit();
    }

    public static void start(Context context) {
        // The screen reads no extras, so the intent carries none.
        context.startActivity(new Intent(context, ExpiringFavoritesActivity.class));
    }
}
