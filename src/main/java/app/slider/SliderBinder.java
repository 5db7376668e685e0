package app.slider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.feed.SliderItemClickEvent;
import app.carousel.CarouselBinder;
import app.carousel.CarouselViewHolder;
import app.carousel.SnapCarouselViewHolder;
import app.deeplink.DeepLinkOpener;
import events.EventBus;
import views.ViewUtils;

import pl.brilevio.api.data.context.SliderItem;

/**
 * Puts the slider into the home feed's carousel row: the slides scroll by themselves, and a tapped
 * slide is tracked (SliderItemClickEvent with its deep link path) and its deep link opened.
 */
public class SliderBinder extends CarouselBinder implements SliderAdapter.OnSlideClickListener {

    /**
     * Time each slide stays before the next one comes.
     */
    private static final long SCROLL_DELAY_MS = 5000L;

    private final SliderAdapter adapter;
    private final EventBus eventBus;

    public SliderBinder(Context context, SliderAdapter adapter, RecyclerView.RecycledViewPool viewPool, EventBus eventBus) {
        super(context, adapter, viewPool);
        this.adapter = adapter;
        this.eventBus = eventBus;
        adapter.setOnSlideClickListener(this);
    }

    public void bind(SnapCarouselViewHolder holder) {
        attach(holder);
    }

    @Override
    public Object getModel() {
        return adapter;
    }

    /**
     * The row has no title; with no slides the empty view is shown instead of the list.
     */
    @Override
    public void bindItems(CarouselViewHolder holder, Object model) {
        ViewUtils.hideAll(holder.loadingView, holder.infoView);
        holder.recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            holder.showEmpty();
        } else {
            ViewUtils.hideAll(holder.emptyView, holder.retryButton);
            if (adapter.getItemCount() > 1) {
                holder.recyclerView.startAutomaticScroll(SCROLL_DELAY_MS);
            }
        }
    }

    @Override
    public void onSlideClick(SliderItem item) {
        String deepLink = item.getDeepLink();
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        eventBus.post(new SliderItemClickEvent(Uri.parse(deepLink).getPath()));
        DeepLinkOpener.openLink(getContext(), deepLink, null);
    }
}
