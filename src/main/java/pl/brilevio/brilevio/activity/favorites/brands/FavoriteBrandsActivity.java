package pl.brilevio.brilevio.activity.favorites.brands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import brand.BrandSuggestionsFragment;

import ui.ToolbarHelper;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.R;

/**
 * Lists brand suggestions passed in by start, titled by the user-brands type.
 */
public class FavoriteBrandsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_favorite_brands_activity);
        ToolbarHelper.setupToolbar(this, getString(getTitleResFromIntent()), true);

        if (savedInstanceState == null) {
            // Assumes extras are present, as start always puts both keys.
            showBrandsFragment(getIntent().getExtras().getParcelableArrayList("brand_suggestions"));
        }
    }

    private int getTitleResFromIntent() {
        // A missing value defaults to 1, which takes the default branch below, as any unknown
        // value does.
        int userBrands = getIntent().getExtras().getInt("user_brands", 1);
        return getTitleResId(userBrands);
    }

    // The title depends on which kind of brand list is shown
    private int getTitleResId(int userBrands) {
        switch (userBrands) {
            case 0:
                return R.string.user_brands_browsing;
            case 2:
                return R.string.user_brands_favorites;
            default:
                return R.string.user_brands_promised;
        }
    }

    private void showBrandsFragment(List brands) {
        Fragment fragment = BrandSuggestionsFragment.newInstance(brands);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_content, fragment)
                .commit();
    }

    /**
     * userBrandType picks the title: 0 browsing, 2 favorites, anything else promised.
     */
    public static void start(Context context, List brands, int userBrandType) {
        Intent intent = new Intent(context, FavoriteBrandsActivity.class);
        intent.putExtra("user_brands", userBrandType);
        // Copied into an ArrayList so any List type can go into the intent. The receiver reads it
        // with getParcelableArrayList, so elements are expected to be Parcelable.
        intent.putExtra("brand_suggestions", new ArrayList(brands));
        context.startActivity(intent);
    }
}
