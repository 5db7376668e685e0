/*
 * Shows details for one FeedPrize passed as a parcelable extra by start(). onCreate sets up the
 * window before the superclass call and, on first creation only, adds the details fragment over
 * the whole content view.
 */
package pl.brilevio.brilevio.activity.prize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;
import ui.ToolbarHelper;
import ui.prize.PrizeDetailsFragment;

import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;

public class PrizeActivity extends BaseActivity {

    public static void start(Context context, FeedPrize feedPrize) {
        Intent intent = new Intent(context, PrizeActivity.class);
        intent.putExtra("extra_prize", feedPrize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ToolbarHelper.setupWindow(getWindow());
        super.onCreate(savedInstanceState);
        // Read on every creation but used only when there is no saved state; a restored fragment
        // comes back with its own arguments.
        FeedPrize feedPrize = (FeedPrize) getIntent().getParcelableExtra("extra_prize");
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, PrizeDetailsFragment.newInstance(feedPrize))
                    .commit();
        }
    }
}
