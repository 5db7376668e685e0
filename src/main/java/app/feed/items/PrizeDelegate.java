/*
 * Adapter delegate for prize cards. It does not extend BaseFeedDelegate, so it carries its own
 * copies of the badge and text helpers. bindPrize fills the main image, the prize title in
 * priceView and a start-time label in dateView, then the overlay badge, a like button that always
 * appears liked, and a card click. The like toggles report to the PrizeListener through
 * onPrizeSelected and the click through onPrizeClick. The fallbackText from the constructor
 * replaces a blank prize note in the overlay label.
 */
package app.feed.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;

import app.adapter.AdapterDelegate;
import app.feed.text.TimeFormatter;
import app.feed4.BaseImageHolder;
import app.feed4.FixedRatioImageHolder;
import app.feed4.OverlayImageHolder;
import app.feed4.SecondaryHolder;
import app.image.FullImageRequest;
import com.like.OnLikeListener;
import app.listeners.PrizeListener;
import com.makeramen.roundedimageview.RoundedImageView;
import common.DateFormatter;
import views.ViewUtils;
import app.util.view.ImageLoadTracker;
import app.util2.StringUtils;

public class PrizeDelegate implements AdapterDelegate {

    private TimeFormatter timeFormatter = new TimeFormatter();

    private Context context;
    private PrizeListener listener;
    private String fallbackText;

    public PrizeDelegate(Context context, PrizeListener listener, String text) {
        this.context = context;
        this.listener = listener;
        this.fallbackText = text;
    }

    /**
     * A note that StringUtils.isBlank rejects is replaced by the constructor's fallback text.
     */
    private String getPrizeTitle(FeedPrize prize) {
        if (StringUtils.isBlank(prize.getNote())) {
            return fallbackText;
        }
        return prize.getNote();
    }

    /**
     * Unlike bindImageOrHide in the base class, only an image with a non-null URL is required. The
     * label text comes from getPrizeTitle, so it can still be the fallback.
     */
    private void bindPrizeImage(FeedPrize prize, SecondaryHolder holder) {
        Image secondaryImage = prize.getPreferredImage();
        String secondaryText = getPrizeTitle(prize);
        if (secondaryImage != null && secondaryImage.getUrl() != null) {
            bindImageBlock(holder, secondaryImage, secondaryText);
        } else {
            ViewUtils.invisible(holder.layout);
        }
    }

    /**
     * The days between now and the start date are cast to int and formatted by TimeFormatter. A
     * prize with no start date hides dateView instead.
     */
    private void bindPrizeTime(FeedPrize prize, BaseImageHolder holder) {
        if (prize.getStartDate() != null) {
            long now = System.currentTimeMillis();
            long start = prize.getStartDate().getTime();
            int days = (int) DateFormatter.daysBetween(now, start);
            String text = timeFormatter.format(context, days);
            timeFormatter.showText(holder.dateView, text);
        } else {
            ViewUtils.hide(holder.dateView);
        }
    }

    private void bindPrizeLike(final FeedPrize prize, final FixedRatioImageHolder holder) {
        // The button is set liked on every bind, whatever the prize's state. Toggling either way
        // only reports onPrizeSelected and updates no count.
        holder.likeButton.setLiked(true);

        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                listener.onPrizeSelected(prize);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                listener.onPrizeSelected(prize);
            }
        });
    }

    /**
     * Follows the same show-or-invisible rule as the base title binding, but reads only the prize
     * title, with no subtitle fallback.
     */
    private void bindPrizeTitle(FeedPrize prize, BaseImageHolder holder) {
        String text = prize.getTitle();
        if (StringUtils.hasText(text)) {
            ViewUtils.show(holder.priceView);
        } else {
            ViewUtils.invisible(holder.priceView);
        }
        holder.priceView.setText(text);
    }

    private void bindImageView(RoundedImageView imageView, final Image image) {
        imageView.setOval(true);
        imageView.setBackgroundColor(image.getColor());
        ImageLoadTracker.getInstance().load(imageView, new FullImageRequest(image));
    }

	private void bindImageBlock(SecondaryHolder holder, Image image, String text) {
		ViewUtils.showSecondary(holder.layout, holder.badgeView, holder.labelView);
		bindImageView(holder.badgeView, image);
		bindText(holder.labelView, text);
	}

    private void bindText(TextView textView, String text) {
        textView.setText(text);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindPrize((OverlayImageHolder) holder, position, (FeedPrize) item);
    }

    @Override
    public OverlayImageHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.feed4_item_prize_price, parent, false);
        return new OverlayImageHolder(view);
    }

    public void bindPrize(OverlayImageHolder holder, int position, final FeedPrize prize) {
        bindCommonFields(prize, holder);
        bindPrizeImage(prize, holder.overlay);
        bindPrizeLike(prize, holder);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrizeClick(prize);
            }
        });
    }

    /**
     * This is not an override, since the class has no base delegate. The order is image, title,
     * then time, and no ribbon is bound.
     */
    protected void bindCommonFields(FeedPrize prize, BaseImageHolder holder) {
        holder.bindImage(prize.getImage());
        bindPrizeTitle(prize, holder);
        bindPrizeTime(prize, holder);
    }

}
