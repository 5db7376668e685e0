/*
 * Hosts a filters fragment and passes it the initial search parameters and a return-mode flag
 * taken from the intent. launch() opens the screen on its own with an empty query and return mode
 * off. launchForResult() and launchFromFragment() open it for a result with request code 990 and
 * return mode on.
 */
package pl.brilevio.brilevio.activity.search.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;
import hosts.ActivityHost;
import hosts.FragmentHost;

public class SearchFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created only on first start, so a recreated activity keeps the restored
        // one.
        if(savedInstanceState==null) {
            SearchParameters searchParams = getIntent().getParcelableExtra("initial_parameters");
            // Return mode is true when the extra is absent.
            boolean isDone = getIntent().getBooleanExtra("return_mode", true);
            SearchFiltersFragment fragment = SearchFiltersFragment.newInstance(searchParams, isDone);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();

        }
    }

    /**
     * Wraps the fragment as an ActivityHost, so fragments use the same launchForResult path as
     * other hosts.
     */
    public static void launchFromFragment(Fragment fragment, SearchParameters searchParams) {
        ActivityHost host = new FragmentHost(fragment);
        launchForResult(host, searchParams);

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchFilterActivity.class);
        SearchParameters searchParams = new SearchParameters("", null, null);
        intent.putExtra("initial_parameters", searchParams);
        intent.putExtra("return_mode", false);
        context.startActivity(intent);
    }

    public static void launchForResult(ActivityHost context, SearchParameters searchParams) {
        Intent intent = new Intent(context.getContext(), SearchFilterActivity.class);
        intent.putExtra("initial_parameters", searchParams);
        intent.putExtra("return_mode", true);
        context.startActivityForResult(intent, 990);
    }

}
