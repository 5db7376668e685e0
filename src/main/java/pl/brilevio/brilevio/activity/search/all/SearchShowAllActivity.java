/*
 * Shows a results fragment for one search result type under a toolbar titled for that type.
 * launch() puts the type and load parameters into the intent, and onCreate reads them back.
 */
package pl.brilevio.brilevio.activity.search.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.search2.SearchResultsFragment;
import base.BaseActivity;
import ui.ToolbarHelper;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.SearchLoadParams;

public class SearchShowAllActivity extends BaseActivity {

    private int resultType;

    private SearchLoadParams searchParams;

    /**
     * Types 1 and 3 have their own titles. Any other value, for example 0 or 2, falls back to the
     * product title.
     */
    private int getTitleResId() {
        switch (resultType){

            case 1:
                return R.string.search_type_promotions;
            case 3:
                return R.string.search_type_organization;
            default:
                return R.string.search_type_product;
        }
    }

    private void showResultsFragment(){
        SearchResultsFragment resultsFragment = SearchResultsFragment.newInstance(searchParams);
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container_show_all, resultsFragment).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_show_all_search);
        // A missing type extra defaults to 3, so the title becomes the organisation one.
        resultType = getIntent().getIntExtra("EXTRA_TYPE", 3);
        searchParams = getIntent().getParcelableExtra("EXTRA_SEARCH_PARAMS");
        ToolbarHelper.setup(this, getString(getTitleResId()), true);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if(savedInstanceState==null){
            showResultsFragment();
        }
    }

    public static void launch(Context context, int type, SearchLoadParams searchParams) {

        Intent startIntent = new Intent(context, SearchShowAllActivity.class);
        startIntent.putExtra("EXTRA_TYPE", type);
        startIntent.putExtra("EXTRA_SEARCH_PARAMS", searchParams);
        context.startActivity(startIntent);
    }
}
