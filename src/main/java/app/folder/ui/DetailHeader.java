/*
 * Drives a detail screen's header: it finds the toolbar, title, app bar, image, placeholder and
 * avatar views, loads the image and avatar, and collapses the avatar as content scrolls.
 * initCollapse builds the AvatarCollapseHelper and reads the scroll threshold. It must run before
 * the scroll listener gets any event, since the listener uses both. The listener sums dy into
 * scrollOffset and hides the title once the sum passes the threshold.
 */
package app.folder.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageViewWithCenterInside;
import com.squareup.picasso.Picasso;

import collapse.AvatarCollapseHelper;
import collapse.AvatarOffsetListener;
import app.util.view.ImageLoadTracker;
import imagerequests.ImageRequest2;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;
import views.ViewUtils;

public class DetailHeader {

    private Context context;
    protected Toolbar toolbar;
    protected TextView title;
    protected ImageView imageView;
    protected View placeholder;
    protected CircularImageViewWithCenterInside avatar;
    protected AppBarLayout appBar;

    private int scrollThreshold;
    /**
     * Sum of every dy seen; positive when scrolled down from the start.
     */
    private int scrollOffset;
    private AvatarCollapseHelper collapseHelper;

    public DetailHeader(Context context, View rootView) {
        this.context = context;
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        title = (TextView) rootView.findViewById(R.id.titleVisibilityView);
        appBar = (AppBarLayout) rootView.findViewById(R.id.appBar);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);
        placeholder = rootView.findViewById(R.id.placeholderView);
        avatar = (CircularImageViewWithCenterInside) rootView.findViewById(R.id.avatarView);
    }

    // Accumulates the vertical scroll to drive the avatar collapse and the title visibility.
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollOffset += dy;
            collapseHelper.updateOffset(scrollOffset);
            // For example, with a 200 px threshold, scrolls of 150 then 80 give 230 and hide the
            // title; scrolling back 40 gives 190 and shows it again.
            ViewUtils.setVisibleIf(title, (scrollOffset <= scrollThreshold));
        }
    };

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTitle() {
        return title;
    }

    public void initCollapse() {
        float initSize = context.getResources().getDimension(R.dimen.detail_section_avatar_width_height);
        collapseHelper = new AvatarCollapseHelper(avatar, 0f, initSize, new View[]{appBar});
        appBar.addOnOffsetChangedListener(new AvatarOffsetListener(avatar, 0f, collapseHelper));
        scrollThreshold = context.getResources().getDimensionPixelOffset(R.dimen.scroll_threshold_collapsing_big_item);
    }

    public void showPlaceholder(){
        ViewUtils.switchTo(imageView, placeholder);
    }

    public void loadImage(Image image){
        ViewUtils.show(imageView);
        // Requires a non-null image; Picasso.get() returns the shared instance.
        Picasso.get().load(image.getUrl()).into(imageView);
    }

    public void loadAvatar(Image image){
        ViewUtils.show(avatar);
        // The avatar is shown in every case, but colour and loading happen only with an image that
        // has a URL.
        if(image != null && image.getUrl() != null){
            avatar.setBackgroundCircleColor(image.getColor());
            ImageLoadTracker.getInstance().load(avatar, new ImageRequest2(image));
        }
    }

    public void showImageIfHidden() {
        int visibility = imageView.getVisibility();
        // Only INVISIBLE triggers the switch back to the image; GONE and VISIBLE are left alone.
        if(visibility == View.INVISIBLE){
            ViewUtils.switchBack(imageView, placeholder);
        }
    }
}
