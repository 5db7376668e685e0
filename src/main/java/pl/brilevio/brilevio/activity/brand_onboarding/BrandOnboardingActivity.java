package pl.brilevio.brilevio.activity.brand_onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.brands.BrandsFragment;

import ui.ToolbarHelper;

import base.BaseActivity;

import pl.brilevio.brilevio.R;

/**
 * Hosts the brand selection list. Callers start it for a result through launchForResult.
 */
public class BrandOnboardingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
        ToolbarHelper.setupToolbar(this, getString(R.string.brand_selection_activity_title), true);

        // Only on first creation. After recreation the fragment manager restores the fragment
        // added earlier, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showOnboardingFragment();
        }
    }

    private void showOnboardingFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.activity_content, BrandsFragment.newInstance())
                .commit();
    }

    public static void launchForResult(Fragment fragment) {
        // The calling fragment must match this request code in its onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), BrandOnboardingActivity.class), 9651);
    }
}
