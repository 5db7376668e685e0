package app.util;

import android.content.Context;
import android.view.MenuItem;

import pl.brilevio.brilevio.R;

/**
 * Utility class to pull together highlight/unhighlight styles for
 * {@link android.view.MenuItem} instances.
 */
public abstract class MenuItemStyler {

  /**
   * Returns the icon resource for the given highlight state.
   */
  private static int iconResource(boolean isHighlighted) {
    // The white icon marks the highlighted state and the grey icon the plain state.
    return isHighlighted? R.drawable.ic_panorama_white_24dp : R.drawable.ic_panorama_grey600_24dp;
  }

  /**
   * Returns the text resource for the given highlight state.
   */
  private static int titleResource(boolean isHighlighted) {
    return isHighlighted? R.string.action_disable_preview : R.string.action_enable_preview;
  }

  /**
   * Changes the title and icon of {@code item}.
   */
  public static void applyToMenuItem(Context context, MenuItem item, boolean previewEnabled) {
    // The title names the opposite action: while preview is on, the item offers to turn it off.
    item.setTitle(context.getString(titleResource(previewEnabled)));
    item.setIcon(iconResource(previewEnabled));
  }
}
