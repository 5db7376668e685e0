package views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Visibility and size helpers for views. Every method skips null views, so optional views need
 * no checks: show = VISIBLE, hide = GONE, invisible = INVISIBLE (keeps its space).
 */
public final class ViewUtils {
    private static final long ANIMATION_MILLIS = 200L;
    private static final int COMPACT_TITLE_LINES = 2;
    private static final int COMPACT_SUBTITLE_LINES = 1;

    private ViewUtils() {
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void showAll(View... views) {
        show(views);
    }

    public static void hideAll(View... views) {
        hide(views);
    }

    /** Shows the secondary views of an item (its layout, badge, label). */
    public static void showSecondary(View... views) {
        show(views);
    }

    public static void invisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void setInvisible(View view) {
        invisible(view);
    }

    public static void makeInvisible(View view) {
        invisible(view);
    }

    public static void setGone(View view) {
        hide(view);
    }

    /** VISIBLE when visible is true, otherwise GONE. */
    public static void setVisible(View view, boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE, view);
    }

    /** Shows the views (VISIBLE). */
    public static void setVisible(View... views) {
        show(views);
    }

    /** VISIBLE when visible is true, otherwise GONE, for each view. */
    public static void setVisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    public static void setVisibleIf(View view, boolean condition) {
        setVisible(view, condition);
    }

    /** Each text view is shown only when it has text; other views are left as they are. */
    public static void updateVisibility(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view instanceof TextView) {
                setVisible(view, !TextUtils.isEmpty(((TextView) view).getText()));
            }
        }
    }

    /** Hides the first view and shows the second in its place. */
    public static void swap(View hidden, View shown) {
        hide(hidden);
        show(shown);
    }

    /** Shows the placeholder over the view, which keeps its space (INVISIBLE). */
    public static void switchTo(View view, View placeholder) {
        invisible(view);
        show(placeholder);
    }

    /** Undoes switchTo: the view comes back and the placeholder goes. */
    public static void switchBack(View view, View placeholder) {
        show(view);
        hide(placeholder);
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /** For Checkable views (switches, check boxes); others are left as they are. */
    public static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
    }

    /** Puts the text into the view. */
    public static void loadImage(CharSequence text, TextView view) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Clears the image, so a recycled view shows no stale picture while it loads. */
    public static void reset(ImageView view) {
        if (view != null) {
            view.setImageDrawable(null);
        }
    }

    public static void applyBottomPadding(View view, int bottomPadding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        }
    }

    /** Title in at most two lines, subtitle in one, both cut with an ellipsis. */
    public static void applyCompactText(TextView title, TextView subtitle) {
        limitLines(title, COMPACT_TITLE_LINES);
        limitLines(subtitle, COMPACT_SUBTITLE_LINES);
    }

    /** Title and subtitle in as many lines as they need. */
    public static void applyFullScreenText(TextView title, TextView subtitle) {
        limitLines(title, Integer.MAX_VALUE);
        limitLines(subtitle, Integer.MAX_VALUE);
    }

    private static void limitLines(TextView view, int lines) {
        if (view != null) {
            view.setMaxLines(lines);
            view.setEllipsize(lines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END);
        }
    }

    /** Slides the view open from height 0 to its wrapped height. */
    public static void expand(final View view) {
        if (view == null) {
            return;
        }
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        int parentWidth = parent != null && parent.getWidth() > 0 ? parent.getWidth() : getScreenSize(view.getContext()).x;
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /** Slides the view shut to height 0, then hides it (GONE). */
    public static void collapse(final View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() == View.GONE || view.getHeight() == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /** The display's width (x) and height (y) in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
