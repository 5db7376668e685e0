/*
 * Runs a three-step onboarding screen, driving a ViewPager and a chain of view animations from one
 * bottom button. After the first layout, a pre-draw listener sizes the three images and slides
 * them in, and animateSlideUp then moves the panel into place. Each press of the button moves
 * currentStep from 0 to 1 to 2 through animateStepOne and animateStepTwo. A press at step 2
 * records that onboarding was seen and finishes with RESULT_OK. The shared animating flag drops
 * presses while a sequence runs, and currentStep changes only when a sequence ends, so a step
 * cannot be skipped or started twice.
 */
package pl.brilevio.brilevio.activity.onboarding;

import base.BaseActivity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import animators.AnimatorFactory;
import animators.ScaleAnimatorGroup;
import android.animation.AnimatorListenerAdapter;

import app.pager.SimplePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;

import me.relex.circleindicator.CircleIndicator;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.UserPreferences;
import pl.brilevio.brilevio.view.FixedRatioImageView;

public class OnboardingActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    private CircleIndicator pageIndicator;

    private ViewGroup slidingPanel, rootLayout, fadeLayout, pageOneLayout, textLayout, paddingLayout;
    private FixedRatioImageView imageLeft, imageCenter, imageRight;
    private View bubbleOne, bubbleTwo, bubbleThree, bubbleFour, bubbleCenter, headerView;
    private TextView titleText, subtitleText;
    private Button nextButton;

    /**
     * Set once in the pre-draw listener and read by addImageAnimations, so it is 0 until the first
     * layout.
     */
    private int imageWidth;
    /**
     * Takes the values 0, 1 or 2. It is set only by the end listeners of the step animations, and
     * advanceStep reads it.
     */
    private int currentStep = 0;
    /**
     * True from the start of the intro or a step sequence until its end listener clears it.
     * onClick ignores presses while it is set.
     */
    private boolean animating = false;

    /**
     * Starts for a result with request code 856. The caller gets RESULT_OK from finishOnboarding
     * or RESULT_CANCELED from the back button.
     */
    public static void launch(Activity sourceActivity) {
        sourceActivity.startActivityForResult(
                new Intent(sourceActivity, OnboardingActivity.class), 856);
    }

    @Override
    public void onBackPressed() {
        // Reports cancellation without calling super and without touching the stored preference.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        pageIndicator = (CircleIndicator) findViewById(R.id.activity_onboarding_page_indicator);
        viewPager = (ViewPager) findViewById(R.id.activity_onboarding_view_pager);
        slidingPanel = (ViewGroup) findViewById(R.id.activity_onboarding_sliding_panel);
        rootLayout = (ViewGroup) findViewById(R.id.activity_onboarding_root_view);
        fadeLayout = (ViewGroup) findViewById(R.id.activity_onboarding_fade_layout);
        pageOneLayout = (ViewGroup) findViewById(R.id.activity_onboarding_page_one);
        textLayout = (ViewGroup) findViewById(R.id.activity_onboarding_text_layout);
        paddingLayout = (ViewGroup) findViewById(R.id.activity_onboarding_padding_layout);
        titleText = (TextView) textLayout.findViewById(R.id.activity_onboarding_title);
        subtitleText = (TextView) textLayout.findViewById(R.id.activity_onboarding_subtitle);
        headerView = findViewById(R.id.activity_onboarding_header);
        imageLeft = (FixedRatioImageView) slidingPanel.findViewById(R.id.activity_onboarding_image_left);
        imageCenter = (FixedRatioImageView) slidingPanel.findViewById(R.id.activity_onboarding_image_center);
        imageRight = (FixedRatioImageView) slidingPanel.findViewById(R.id.activity_onboarding_image_right);
        bubbleOne = pageOneLayout.findViewById(R.id.activity_onboarding_step_1);
        bubbleTwo = pageOneLayout.findViewById(R.id.activity_onboarding_step_2);
        bubbleThree = pageOneLayout.findViewById(R.id.activity_onboarding_step_3);
        bubbleFour = pageOneLayout.findViewById(R.id.activity_onboarding_step_4);
        bubbleCenter = pageOneLayout.findViewById(R.id.activity_onboarding_center_step_img);
        viewPager.setCurrentItem(0);
        nextButton = (Button) findViewById(R.id.activity_onboarding_bottom_button);
        nextButton.setOnClickListener(this);
        // The same 0.64 value later divides the image width in the pre-draw listener to get the
        // starting slide offset.
        setImageAspectRatio(0.64f, imageLeft, imageCenter, imageRight);
        // Page one starts invisible. animateStepOne makes it opaque before its bubbles animate.
        pageOneLayout.setAlpha(0);
        // Sizes depend on the root width, which is known only after layout, so the sizing and the
        // intro animation wait for the first pre-draw.
        slidingPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Run this listener only once
                slidingPanel.getViewTreeObserver().removeOnPreDrawListener(this);
                // Example: a root 1080 px wide with spacing_big of 24 px gives 360 - 24 = 336 px
                // per image, and an offset of 336 / 0.64 = 525 px.
                imageWidth = computeItemWidth();
                applyViewsWidth(imageWidth, imageLeft, imageRight, imageCenter);
                float translationOffset = imageWidth / 0.64f;
                slideInPages(translationOffset);
                // Return true so the frame is drawn.
                return true;
            }
        });
        // The pager has three pages, one for each currentStep value 0 to 2.
        viewPager.setAdapter(new SimplePagerAdapter(getSupportFragmentManager(), 3));
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        // Presses that arrive during an animation are dropped, not queued.
        if (!animating) {
            advanceStep();
        }
    }

    /**
     * Plays the second step in sequence: the page-one content fades, rotates and shrinks away; the
     * text fades out; the panel returns to the computeSlideOffset position while both side images
     * spin twice; then the new text fades in. The images get new drawables before anything plays.
     */
    private void animateStepTwo() {
        animating = true;
        setImageResources();
        // Same value as computeSlideOffset. Example: a root 1600 px high with a panel 400 px high
        // gives (800 - 400) / 2 = 200.
        float translationY = (rootLayout.getHeight() / 2 - slidingPanel.getHeight()) / 2.0f;
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(slidingPanel, "translationY", translationY);
        ObjectAnimator spinLeft = AnimatorFactory.rotate(imageLeft, 720);
        ObjectAnimator spinRight = AnimatorFactory.rotate(imageRight, 720);
        Animator textFadeOut = AnimatorFactory.fadeOut(textLayout);
        Animator textFadeIn = AnimatorFactory.fadeIn(textLayout);
        // Because the set plays sequentially, this delay adds a pause after the spin ends and
        // before the text returns.
        textFadeIn.setStartDelay(400);

        textFadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The text changes while the layout is faded out, between textFadeOut and
                // textFadeIn.
                titleText.setText(R.string.onboarding_page_three_header);
                subtitleText.setText(R.string.onboarding_page_three_text);
            }
        });

        AnimatorSet pageOneSet = createPageOneSet();
        AnimatorSet pageThreeSet = new AnimatorSet();
        pageThreeSet.playTogether(slideUp, spinLeft, spinRight);
        AnimatorSet stepTwoAnimSet = new AnimatorSet();
        stepTwoAnimSet.playSequentially(pageOneSet, textFadeOut, pageThreeSet, textFadeIn);
        stepTwoAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // From step 2 the next press falls to the default branch of advanceStep and
                // finishes onboarding.
                currentStep = 2;
                nextButton.setText(R.string.onboarding_done_button);
                nextButton.setBackgroundColor(ContextCompat.getColor(OnboardingActivity.this, R.color.github_green));
            }
        });
        stepTwoAnimSet.start();
    }

    /**
     * Plays the first step in sequence: the panel slides up, the text fades out, the header fades
     * in, the bubbles animate, and the new text fades in.
     */
    private void animateStepOne() {
        animating = true;
        pageOneLayout.setAlpha(1);
        float translationY = slidingPanel.getHeight()*0.2f;
        // Example: a panel 500 px high gives translationY 100 and delta -400. The panel ends 400
        // px up and the header starts 100 px down.
        float delta = -(slidingPanel.getHeight() - translationY);
        headerView.setTranslationY(translationY);
        ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(slidingPanel, "translationY", delta);
        ObjectAnimator headerAnim = AnimatorFactory.fadeIn(headerView);
        ObjectAnimator textFadeOut = AnimatorFactory.fadeOut(textLayout);
        Animator textFadeIn = AnimatorFactory.fadeIn(textLayout);

        textFadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Runs on start, while textLayout is still faded out from textFadeOut, so the swap
                // is not visible.
                titleText.setText(R.string.onboarding_page_two_header);
                subtitleText.setText(R.string.onboarding_page_two_text);
            }
        });

        AnimatorSet bubbleAnimSet = createBubbleSet();
        AnimatorSet bubbleAnimSetCenterOut = createBubbleFadeSet();
        AnimatorSet stepOneSet = new AnimatorSet();
        stepOneSet.playSequentially(slideUpAnim, textFadeOut, headerAnim,
                bubbleAnimSet, bubbleAnimSetCenterOut, textFadeIn);
        stepOneSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                currentStep = 1;
            }
        });
        stepOneSet.start();
    }

    /**
     * Adds these to the caller's collection: the center image scales by 1.3, the side images scale
     * by 1.08, the left image slides by +deltaOffset and the right by -deltaOffset, and each side
     * image makes one full turn. The caller plays them together.
     */
    private void addImageAnimations(Collection animations) {
        ScaleAnimatorGroup centerAnimation = new ScaleAnimatorGroup(imageCenter,
                1.3f);
        ScaleAnimatorGroup leftImageGrowAnimation = new ScaleAnimatorGroup(imageLeft,
                1.08f);
        ScaleAnimatorGroup rightImageGrowAnimation = new ScaleAnimatorGroup(imageRight,
                1.08f);
        // Example: an imageWidth of 336 gives a slide of 67.2 px.
        float deltaOffset = imageWidth * 0.2f;
        ObjectAnimator imageLeftSlide = AnimatorFactory.slide(imageLeft, deltaOffset);
        ObjectAnimator imageRightSlide = AnimatorFactory.slide(imageRight, -deltaOffset);
        ObjectAnimator imageLeftRotate = AnimatorFactory.rotate(imageLeft, 360);
        ObjectAnimator imageRightRotate = AnimatorFactory.rotate(imageRight, 360);
        centerAnimation.addTo(animations);
        leftImageGrowAnimation.addTo(animations);
        rightImageGrowAnimation.addTo(animations);
        animations.add(imageLeftSlide);
        animations.add(imageRightSlide);
        animations.add(imageLeftRotate);
        animations.add(imageRightRotate);
    }

    private float computeSlideOffset() {
        // The root height is halved in int arithmetic before the float division. A root 1601 px
        // high therefore counts as 800.
        return (rootLayout.getHeight() / 2 - slidingPanel.getHeight()) / 2.0f;
    }

    /**
     * Sets the panel and each image to their start offsets, then slides the images up with
     * staggered delays. When they end it chains into animateSlideUp, and animating stays true
     * across both.
     */
    private void slideInPages(float translationsY) {
        animating = true;
        setPanelTranslation(translationsY);
        // The order sets the delays: right starts at 200 ms, center at 400 ms and left at 600 ms.
        Collection allImageAnim = createStaggeredSlide(translationsY,
                imageRight, imageCenter, imageLeft);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(allImageAnim);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateSlideUp();
            }
        });
        animSet.start();
    }

    private void animateSlideUp() {
        float translationY = computeSlideOffset();
        // Top padding equals 20% of the panel height plus the header height, which matches the
        // space animateStepOne later opens above the panel.
        float paddingTop = slidingPanel.getHeight()*0.2f + headerView.getHeight();
        paddingLayout.setPadding(0, (int) paddingTop, 0, 0);
        ObjectAnimator textAnimation = ObjectAnimator.ofFloat(slidingPanel,
                "translationY", translationY);
        Collection fullAnimCollection = new ArrayList<>();
        addImageAnimations(fullAnimCollection);
        fullAnimCollection.add(textAnimation);
        AnimatorSet pageAnimationSet = new AnimatorSet();
        pageAnimationSet.playTogether(fullAnimCollection);
        pageAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade of fadeLayout is not awaited, so animating clears while it may still
                // run.
                fadeInLayout();
                animating = false;
            }
        });
        pageAnimationSet.start();
    }

    /**
     * Dims bubbles two and four to 0.4 together. animateStepOne plays this right after
     * createBubbleSet.
     */
    private AnimatorSet createBubbleFadeSet() {
        Animator bubbleTwoAlphaAnimator = AnimatorFactory.fadeTo(bubbleTwo, 0.4f);
        Animator bubbleFourAlphaAnimator = AnimatorFactory.fadeTo(bubbleFour, 0.4f);
        AnimatorSet fadeSet = new AnimatorSet();
        fadeSet.playTogether(bubbleTwoAlphaAnimator,
                bubbleFourAlphaAnimator);
        return fadeSet;
    }

    /**
     * Dims bubbles one and three to 0.4 while the center bubble fades in and scales, all played
     * together.
     */
    private AnimatorSet createBubbleSet() {
        Collection bubbleAnimations = new ArrayList<>();
        bubbleAnimations.add(AnimatorFactory.fadeTo(bubbleOne, 0.4f));
        bubbleAnimations.add(AnimatorFactory.fadeTo(bubbleThree, 0.4f));
        bubbleAnimations.add(AnimatorFactory.fadeIn(bubbleCenter));
        new ScaleAnimatorGroup(bubbleCenter,
                1.4f, 1f).addTo(bubbleAnimations);
        AnimatorSet bubbleAnimSet = new AnimatorSet();
        bubbleAnimSet.playTogether(bubbleAnimations);
        return bubbleAnimSet;
    }

    /**
     * Fades out, turns and shrinks page one, fades out the header and scales the panel, all
     * together.
     */
    private AnimatorSet createPageOneSet() {
        Collection pageOneAnimCollection = new ArrayList<>();
        pageOneAnimCollection.add(AnimatorFactory.fadeOut(pageOneLayout));
        pageOneAnimCollection.add(AnimatorFactory.rotate(pageOneLayout, 360));
        pageOneAnimCollection.add(AnimatorFactory.fadeOut(headerView));
        ScaleAnimatorGroup pageOneShrinkAnimation = new ScaleAnimatorGroup(pageOneLayout, 0.9f);
        ScaleAnimatorGroup scalePanelAnim = new ScaleAnimatorGroup(slidingPanel, 0.6f, 1f);
        pageOneShrinkAnimation.addTo(pageOneAnimCollection);
        scalePanelAnim.addTo(pageOneAnimCollection);
        AnimatorSet pageOneAnimSet = new AnimatorSet();
        pageOneAnimSet.playTogether(pageOneAnimCollection);
        return pageOneAnimSet;
    }

    /**
     * Moves each view down by translationOffset at once, so the view does not show at its final
     * place while its delay runs. Each view gets a 500 ms slide back to 0, with a delay of 200 ms
     * times its 1-based position.
     */
    private Collection createStaggeredSlide(float translationOffset, View... views) {
        // One interpolator instance is reused for every slide.
        DecelerateInterpolator sharedInterpolator = new DecelerateInterpolator();
        Collection allImageAnim = new ArrayList();
        int fromShift = 1;
        for (View view : views) {
            view.setTranslationY(translationOffset);
            allImageAnim.add(createSlideAnimator(view, translationOffset, 500, 200 * fromShift,
                    sharedInterpolator));
            fromShift++;
        }
        return allImageAnim;
    }

    private Animator createSlideAnimator(View view, float translationY, long duration,
                                         long startDelay, Interpolator interpolator) {
        Animator slideFromBelow = ObjectAnimator.ofFloat(view,
                "translationY", translationY, 0);
        slideFromBelow.setStartDelay(startDelay);
        slideFromBelow.setInterpolator(interpolator);
        slideFromBelow.setDuration(duration);
        return slideFromBelow;
    }

    private void advanceStep() {
        switch (currentStep) {
            case 0:
                // The pager moves before the animation starts, so the page indicator updates right
                // away.
                viewPager.setCurrentItem(1);
                animateStepOne();
                break;
            case 1:
                viewPager.setCurrentItem(2);
                animateStepTwo();
                break;
            default:
                finishOnboarding();
                break;
        }
    }

    private int computeItemWidth() {
        // One third of the root width, truncated to int, minus the spacing_big dimension.
        return (int) (rootLayout.getWidth() / 3f) -
                getResources().getDimensionPixelSize(R.dimen.spacing_big);
    }

    private void finishOnboarding() {
        // Stores the seen flag before reporting RESULT_OK and finishing.
        UserPreferences.getInstance(this).setUserSawOnboarding(true);
        setResult(RESULT_OK);
        finish();
    }

    private void setImageAspectRatio(float ratio, FixedRatioImageView... imageViews) {
        for (FixedRatioImageView view : imageViews) {
            view.setAspectRatio(ratio);
        }
    }

    private void setPanelTranslation(float translationsY) {
        // The translation equals the root height minus the offset. Example: a root 1600 px high
        // with an offset of 525 gives 1075.
        slidingPanel.setTranslationY(rootLayout.getHeight() - translationsY);
    }

    private void setImageResources() {
        imageLeft.setImageResource(R.drawable.alarm_clock_v2);
        imageCenter.setImageResource(R.drawable.newspaper_v2);
        imageRight.setImageResource(R.drawable.safe_v2);
    }

    /**
     * Changes each view's existing layout params in place. requestLayout makes the new width take
     * effect.
     */
    private void applyViewsWidth(int itemWidth, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams localLayoutParams = view.getLayoutParams();
            localLayoutParams.width = itemWidth;
            view.requestLayout();
        }
    }

    private void fadeInLayout() {
        // Animates fadeLayout to fully opaque with the default ViewPropertyAnimator duration.
        fadeLayout.animate().alpha(1).start();
    }
}
