/*
 * Binds a list row's title and subtitle views and switches the row between compact text with no
 * minimum height and full-screen text at least one screen tall.
 */
package app.feed3;

import views.ViewUtils;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import pl.brilevio.brilevio.R;

public class SubtitleViewHolder extends RecyclerView.ViewHolder
{

  protected final TextView title;
  protected final TextView subtitle;
  SubtitleViewHolder(View itemView)
  {
    super(itemView);
    title = itemView.findViewById(R.id.item_title);
    subtitle = itemView.findViewById(R.id.item_subtitle);
  }

  TextView getSubtitle()
  {
    return subtitle;
  }

  void resetLayout()
  {
    ViewUtils.applyCompactText(title, subtitle);
    // Clears any minimum left by applyScreenHeight, so a reused row can shrink back to its
    // content.
    itemView.setMinimumHeight(0);
  }

  void applyScreenHeight()
  {
    ViewUtils.applyFullScreenText(title, subtitle);
    Point size = ViewUtils.getScreenSize(itemView.getContext());
    itemView.setMinimumHeight(size.y);
  }

}
