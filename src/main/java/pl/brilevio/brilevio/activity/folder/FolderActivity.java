package pl.brilevio.brilevio.activity.folder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.deeplink.DeepLinkParser;
import app.deeplink.FolderDeepLinks;

import app.folder.ui.EmptyStateFragment;
import app.folder.ui.FolderFragment;
import app.folder.ui.FolderListFragment;

import app.ui.base.EmptyListener;
import ui.ToolbarHelper;

import base.BaseActivity;

import java.util.ArrayList;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.model.data.Location;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.util.deep.link.Folder;

/**
 * Shows a folder found from extras or deep links, filtered by query, categories and location.
 */
public class FolderActivity extends BaseActivity implements EmptyListener {
    private BaseFilterParams filterParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is configured before super.onCreate runs.
        ToolbarHelper.setupWindow(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_activity);
        // Must run before the reads below: it writes the "folderId" and "folder" extras they
        // depend on.
        resolveFolderFromIntent();

        // -1 when no source gave a usable id.
        long folderId = getIntent().getLongExtra("folderId", -1);
        // Built before showFolderFragment, which hands filterParams to either fragment.
        readFilterParams();

        if (savedInstanceState == null) {
            showFolderFragment(folderId);
        }
    }

    private void showFolderFragment(long folderId) {
        Fragment folderFragment = createFolderFragment(folderId);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.folder_content, folderFragment)
                .commit();
    }

    private void readFilterParams() {
        ArrayList<Integer> categories = getIntent().getIntegerArrayListExtra("filterCategories");
        String query = getIntent().getStringExtra("filterQuery");
        Location location = getIntent().getParcelableExtra("locationFilter");
        // Without a location extra, the cached city is used instead.
        if (location == null) {
            City city = DataStorage.getInstance(this).getCachedCity();
            location = new Location(city);
        }

        filterParams = new BaseFilterParams.Builder()
                .setQuery(query)
                .setCategories(categories)
                .setLocation(location)
                .build();
    }

    private Fragment createFolderFragment(long folderId) {
        Bundle extras = getIntent().getExtras();
        // True only when the intent has no extras at all. With extras, a missing flag reads as
        // false.
        boolean showFeedImage = true;

        if (extras != null) {
            Folder folder = extras.getParcelable("folder");
            showFeedImage = extras.getBoolean("showFeedImage");

            // A parsed folder takes precedence, and folderId is not used on this path.
            if (folder != null) {
                return FolderListFragment.newInstance(showFeedImage, filterParams, folder, "");
            }
        }

        // Also reached when folderId is -1.
        return FolderFragment.newInstance(showFeedImage, new FolderFilterParams(folderId, filterParams));
    }

    public static void start(Context context, boolean showFeedImage, FolderFilterParams filterParams, Bundle bundle) {
        Intent intent = new Intent(context, FolderActivity.class);
        // Sets the "folderId" extra that onCreate reads back.
        filterParams.putIntoIntent(intent);
        intent.putExtra("showFeedImage", showFeedImage);
        ContextCompat.startActivity(context, intent, bundle);
    }

    // Stores the folder id from the first source that has one; falls back to a parsed folder
    protected void resolveFolderFromIntent() {
        Intent intent = getIntent();

        Long folderId = FolderDeepLinks.getFolderIdFromIntent(intent);
        if (folderId == null) {
            folderId = new DeepLinkParser().parsePromotionId(this, intent.getData());
        }

        if (putFolderIdExtra(intent, folderId)) return;
        if (putFolderIdExtra(intent, FolderDeepLinks.getFolderIdFromIntent(intent))) return;
        if (putFolderIdExtra(intent, FolderDeepLinks.getNewspaperIdFromIntent(intent))) return;

        // Reached only when no source gave a usable id.
        Folder folder = FolderDeepLinks.parseFolder(intent);
        if (folder == null) return;

        intent.putExtra("folder", folder);
        // The id is stored as well, so onCreate reads the parsed folder's id.
        intent.putExtra("folderId", folder.folderId);
    }

    private boolean putFolderIdExtra(Intent intent, Long folderId) {
        // Null and -1 both count as missing; -1 matches the default in onCreate.
        if (folderId != null && folderId != -1) {
            intent.putExtra("folderId", folderId);
            return true;
        }
        return false;
    }

    @Override
    public void onEmpty() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.folder_content, EmptyStateFragment.newInstance())
                .commit();
    }
}
