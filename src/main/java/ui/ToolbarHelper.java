package ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import pl.brilevio.brilevio.R;

/**
 * Sets up a screen's toolbar (R.id.toolbar) as its action bar. A toolbar with its own title view
 * (R.id.title) shows the title there, otherwise the action bar does; with back, the navigation
 * icon goes back like the system back key.
 */
public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    public static Toolbar setupToolbar(AppCompatActivity activity) {
        return setupToolbar(activity, (String) null, true);
    }

    public static Toolbar setupToolbar(AppCompatActivity activity, String title) {
        return setupToolbar(activity, title, true);
    }

    public static Toolbar setupToolbar(AppCompatActivity activity, String title, boolean showBack) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        setup(activity, toolbar, showBack, title != null);
        applyTitle(activity, toolbar, title);
        return toolbar;
    }

    /** For a fragment whose own layout (root) holds the toolbar. */
    public static Toolbar setupToolbar(AppCompatActivity activity, View root, String title) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        setup(activity, toolbar, true, title != null);
        applyTitle(activity, toolbar, title);
        return toolbar;
    }

    public static Toolbar setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean showBack, boolean showTitle) {
        return setup(activity, toolbar, showBack, showTitle);
    }

    public static Toolbar setup(AppCompatActivity activity, String title, boolean showBack) {
        return setupToolbar(activity, title, showBack);
    }

    public static Toolbar setup(final AppCompatActivity activity, Toolbar toolbar, boolean showBack, boolean showTitle) {
        if (toolbar == null) {
            return null;
        }
        ActionBar actionBar;
        try {
            activity.setSupportActionBar(toolbar);
            actionBar = activity.getSupportActionBar();
        } catch (IllegalStateException windowHasActionBar) {
            // The theme already gives the window an action bar; the toolbar then stands alone and
            // shows its title itself.
            actionBar = null;
            toolbar.setTag(R.id.toolbar, Boolean.TRUE);
            if (!showTitle) {
                toolbar.setTitle(null);
            }
            if (showBack) {
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            }
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
            actionBar.setDisplayShowHomeEnabled(showBack);
            // A toolbar with its own title view shows the title there instead.
            actionBar.setDisplayShowTitleEnabled(showTitle && toolbar.findViewById(R.id.title) == null);
        }
        if (showBack) {
            toolbar.setNavigationOnClickListener(v -> activity.getOnBackPressedDispatcher().onBackPressed());
        }
        return toolbar;
    }

    /** A toolbar with a title and back. */
    public static Toolbar setupTitleToolbar(AppCompatActivity activity, String title) {
        return setupToolbar(activity, title, true);
    }

    /** Sets up the screen's toolbar, with back, if not done yet, and shows the title. */
    public static void setTitle(AppCompatActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null && activity.getSupportActionBar() == null) {
            setup(activity, toolbar, true, true);
        }
        applyTitle(activity, toolbar, title);
    }

    public static void setTitleAndSubtitle(AppCompatActivity activity, String title, String subtitle) {
        setTitle(activity, title);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    /**
     * Lets the content (a collapsing image header) reach under a transparent status bar.
     */
    public static void setupWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static void applyTitle(Activity activity, Toolbar toolbar, String title) {
        if (title == null) {
            return;
        }
        TextView titleView = toolbar == null ? null : toolbar.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        } else if (toolbar != null && Boolean.TRUE.equals(toolbar.getTag(R.id.toolbar))) {
            toolbar.setTitle(title);
        } else if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }
}
