package pl.brilevio.brilevio.activity.brand;

import app.brand.BrandDetailsFragment;
import app.brand.BrandFragment;
import app.deeplink.DeepLinkParser;

import ui.ToolbarHelper;

import navigation.IntentRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;

/**
 * Hosts either brand details, when the intent's data yields a brand id, or a brand fragment built
 * from the "BRAND" suggestion extra.
 */
public class BrandActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is configured before super.onCreate runs.
        ToolbarHelper.setupWindow(getWindow());
        super.onCreate(savedInstanceState);

        long brandId = new DeepLinkParser().parseQponId(this, getIntent().getData());
        if (isValidBrandId(brandId)) {
            // Unlike the suggestion path, this runs on every creation, including after recreation.
            showFragment(BrandDetailsFragment.newInstance(brandId));
        } else {
            showBrandSuggestion(savedInstanceState);
        }
    }

    // -1 means the intent carried no brand id
    private boolean isValidBrandId(long brandId) {
        return brandId != -1;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    private void showBrandSuggestion(Bundle savedInstanceState) {
        // Null if the intent lacks the extra. The key must match the one written in createIntent.
        BrandSuggestion brandSuggestion = (BrandSuggestion) getIntent().getParcelableExtra("BRAND");
        if (savedInstanceState == null) {
            showFragment(BrandFragment.newInstance(brandSuggestion));
        }
    }

    public static IntentRequest createIntent(Context context, BrandSuggestion brandSuggestion) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra("BRAND", brandSuggestion);
        return new IntentRequest(context, intent);
    }
}
