/*
 * Runs the shake flow. startShake packs the prize action id, the shake type and the prepare
 * response into extras. onCreate then reads them, paints the background from the prepare screen's
 * gradient and image, and picks the first fragment. Fragments report a prize through
 * onPrizeReceived or onPrizeResponse, and both lead to showPrizeFragment. That method shows the
 * after-shake screen once when it is marked visible, and otherwise a code or image prize screen.
 * Every fragment swap first posts a RefreshEvent on the shared instance, and the commit itself is
 * skipped while the destroyed flag is set.
 */
package pl.brilevio.brilevio.activity.shake;

import base.BaseActivity;

import app.download.RefreshEvent;
import app.util.ExternalLinkOpener;
import util.LinkOpener;
import app.helpers.ShakeEligibility;
import app.shake.AfterShakeFragment;
import app.shake.FinishActionFragment;
import app.shake.FinishFragment;
import app.shake.PopBackStackActionFragment;
import app.shake.PopBackStackFragment;
import app.shake.PrizeCodeFragment;
import app.shake.PrizeImageFragment;
import app.shake.ShakeFallbackFragment;
import app.shake.ShakeFragment;
import app.shake.ShakeSensorFragment;
import shared.SharedInstance;
import app.util.SizeWaiter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.shake.AfterShakeScreenDetails;
import pl.brilevio.api.data.shake.PrizeResponse;
import pl.brilevio.api.data.shake.ShakePrepareResponse;
import pl.brilevio.brilevio.R;

public class ShakeActivity extends BaseActivity implements ShakeFragment.PrizeListener,
        AfterShakeFragment.PrizeCallback {
    private static final String EXTRA_SHAKE_TYPE = "extra_shake_type";
    private static final String EXTRA_SHAKE_RESPONSE = "extra_shake_response";
    private static final String EXTRA_PRIZE_ACTION_ID = "extra_prize_action_id";
    private ShakePrepareResponse prepareResponse;
    private int shakeType;
    private int prizeActionId;
    private AfterShakeScreenDetails afterShakeScreen;
    /**
     * Starts as the after-shake screen's visibility and is cleared after that screen has been
     * shown once.
     */
    private boolean afterShakeVisible;
    /**
     * Set in onDestroy and cleared in onResume; replaceFragment checks it before committing.
     */
    private boolean destroyed;


    /**
     * The checks run in a fixed order. A missing prepare response leads to
     * PopBackStackActionFragment, failed eligibility to PopBackStackFragment, and no prizes to
     * FinishActionFragment. Prizes that cannot be shaken for lead to FinishFragment; only the
     * remaining case gets a shake fragment.
     */
    private void showCorrectScreen() {
        Fragment fragment;
        if (prepareResponse == null) {
            fragment = PopBackStackActionFragment.newInstance();
        } else if (!ShakeEligibility.isEligible(this)) {
            fragment = PopBackStackFragment.newInstance();
        } else {
            if (prepareResponse.isHavePrizes()) {
                if (prepareResponse.isCanShake()) {
                    fragment = createShakeFragment(LinkOpener.isSensorAvailable(this));
                } else {
                    fragment = FinishFragment.newInstance();
                }
            } else {
                fragment = FinishActionFragment.newInstance();
            }
        }
        replaceFragment(fragment);
    }


    /**
     * Both variants receive the same arguments; the only difference is whether the device sensor
     * or the fallback input drives the shake.
     */
    private Fragment createShakeFragment(boolean sensorsAvailable) {
        if (sensorsAvailable) {
            return ShakeSensorFragment.newInstance(prizeActionId, shakeType, prepareResponse);
        } else {
            return ShakeFallbackFragment.newInstance(prizeActionId, shakeType, prepareResponse);
        }
    }

    /**
     * Missing int extras default to 0. The after-shake details are read once here so that
     * showPrizeFragment can use them later without going back to the intent.
     */
    private void readIntentExtras() {
        shakeType = getIntent().getIntExtra(EXTRA_SHAKE_TYPE, 0);
        prizeActionId = getIntent().getIntExtra(EXTRA_PRIZE_ACTION_ID, 0);
        prepareResponse = getIntent().getParcelableExtra(EXTRA_SHAKE_RESPONSE);
        afterShakeScreen = prepareResponse.getScreensInfo().getAfterShakeScreen();
        afterShakeVisible = afterShakeScreen.isVisible();

    }

    private void setupBackground() {
        ImageView background = findViewById(R.id.background);
        applyGradientBackground(background);
        loadBackgroundImage(background);
    }

    private void applyGradientBackground(ImageView background) {
        background.setBackground(prepareResponse
                .getScreensInfo()
                .getPrepareScreen()
                .getGradient()
                .getDrawable());
    }

    private void loadBackgroundImage(ImageView background) {
        Image backgroundImageUrl = prepareResponse
                .getScreensInfo()
                .getPrepareScreen()
                .getBackgroundImageUrl();
        // The image URL depends on the view's height, so loading waits until layout has given the
        // view a size.
        SizeWaiter.waitForSize(background, new SizeWaiter.SizeCallback() {
            @Override
            public void onSized(ImageView imageView, int width, int height) {
                String imageUrl = ExternalLinkOpener.buildImageUrl(
                        backgroundImageUrl, height);

                // Picasso draws over the gradient that applyGradientBackground set as the view's
                // background.
                Picasso.get()
                        .load(imageUrl)
                        .config(Bitmap.Config.ARGB_8888)
                        .priority(Picasso.Priority.HIGH)
                        .into(background);
            }
        });
    }

    private void replaceFragment(Fragment fragment) {
        SharedInstance.getInstance().post(new RefreshEvent());
        // The RefreshEvent is posted even when the commit is skipped. commitAllowingStateLoss lets
        // the swap through after the activity's state has been saved.
        if (!destroyed) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, fragment)
                    .commitAllowingStateLoss();
        }
    }

    private void showPrizeFragment(PrizeResponse prizeResponse) {
        SharedInstance.getInstance().post(new RefreshEvent());
        Fragment fragment;
        // The after-shake screen is shown at most once. After the flag is cleared, the next prize
        // response goes to the type check: 0 shows the code screen, 1 shows the image screen, and
        // any other type goes to PopBackStackActionFragment.
        if (afterShakeVisible) {
            fragment = AfterShakeFragment.newInstance(afterShakeScreen, prizeActionId, shakeType);
            afterShakeVisible = false;
        } else {
            if (prizeResponse.getPrize().getType() == 0) {
                fragment = PrizeCodeFragment.newInstance(prizeResponse, prizeActionId);
            } else if (prizeResponse.getPrize().getType() == 1) {
                fragment = PrizeImageFragment.newInstance(prizeResponse, prizeActionId);
            } else {
                fragment = PopBackStackActionFragment.newInstance();
            }
        }
        replaceFragment(fragment);
    }

    /**
     * These extras are exactly the ones readIntentExtras reads back, under the same keys.
     */
    public static void startShake(Context context, int prizeActionId, int shakeType,
                                  ShakePrepareResponse shakePrepareResponse) {
        Intent intent = new Intent(context, ShakeActivity.class);
        intent.putExtra(EXTRA_PRIZE_ACTION_ID, prizeActionId);
        intent.putExtra(EXTRA_SHAKE_RESPONSE, shakePrepareResponse);
        intent.putExtra(EXTRA_SHAKE_TYPE, shakeType);
        context.startActivity(intent);
    }


    @Override
    public void onPrizeReceived(PrizeResponse prize) {
        showPrizeFragment(prize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        readIntentExtras();
        setupBackground();
        showCorrectScreen();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        destroyed = false;
    }


    @Override
    public void onPrizeResponse(PrizeResponse prizeResponse) {
        showPrizeFragment(prizeResponse);
    }
}
