/*
 * Shows search results in a SearchResultsFragment and is started for a result with request code
 * 8873. The search params and category ids come from intent extras or, when those are absent, from
 * a deep link's category id and query. All of this runs only on the first creation; after
 * recreation the fragment manager brings back the fragment with its own arguments.
 */
package pl.brilevio.brilevio.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import base.BaseActivity;
import app.deeplink.DeepLinkParser;
import navigation.ResultStarter;
import navigation.ActivityStarterAdapter;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.search.model.SearchParams;

public class SearchResultsActivity extends BaseActivity {

    private ArrayList<Integer> categoryIds = new ArrayList<>();
    private SearchParams searchParams;

    private void showResultsFragment() {
        SearchResultsFragment fragment = SearchResultsFragment.newInstance(searchParams, categoryIds);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.id_search_results_activity, fragment)
                .commit();
    }

    private void resolveSearchParams() {
        final DeepLinkParser deepLinkParser = new DeepLinkParser();
        final Uri url = getIntent().getData();
        // A category id from the link is added first, but it is discarded if the intent also
        // carries a categories_ids list, which then replaces the whole list.
        int mappedCategoryId = deepLinkParser.parseIntId(this, url);
        if (mappedCategoryId > -1) {
            categoryIds.add(mappedCategoryId);
        }
        ArrayList<Integer> listExtra = (ArrayList<Integer>) getIntent().getSerializableExtra("categories_ids");
        if (listExtra != null) {
            categoryIds = listExtra;
        }
        // Only an absent params extra falls back to the link's query, e.g. a link search gives
        // SearchParams holding that query, 0 and two nulls.
        if (searchParams == null) {
            String query = deepLinkParser.parseSearchQuery(this, url);
            searchParams = new SearchParams(null, query, 0, null);
        }
    }

    protected static void start(ResultStarter activityStarter, SearchParams searchParams, ArrayList<Integer> categoryIds) {
        Intent intent = new Intent(activityStarter.getContext(), SearchResultsActivity.class);
        intent.putExtra("brand", searchParams);
        intent.putExtra("categories_ids", categoryIds);
        activityStarter.startActivityForResult(intent, 8873);
    }

    public static void startFromActivity(Activity activity, SearchParams searchParams, ArrayList<Integer> categoryIds) {
        // Wraps the activity so the shared start path can call startActivityForResult on it.
        start(new ActivityStarterAdapter(activity), searchParams, categoryIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_container);
        if (savedInstanceState == null) {
            searchParams = (SearchParams) getIntent().getParcelableExtra("brand");
            resolveSearchParams();
            showResultsFragment();
        }
    }
}
