/*
 * Binds the home feed's billboard row. createViewHolder inflates item_promo_context into a
 * PromoHolder, and bindViewHolder unwraps each GeneralContextView item into its GeneralContext for
 * bindPromo. bindPromo fills the background, picture, texts and button, and hides each part that
 * has no content. Both the row and its button route taps through open, which posts a
 * BillboardClickEvent before opening the link.
 */
package promo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.analytics.feed.BillboardClickEvent;
import app.deeplink.DeepLinkOpener;
import app.feed.general.GeneralContextView;
import app.image.ImageRequest;
import app.util.view.ImageLoadTracker;
import events.EventBus;
import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.context.Text;
import pl.brilevio.api.data.context.types.GeneralContext;
import pl.brilevio.brilevio.R;
import views.ViewUtils;

/**
 * The billboard row of the home feed (a server-defined general context): background, picture,
 * text, sub-text and button. A tap on the row or its button reports the deep link and opens it.
 */
public class PromoDelegate implements AdapterDelegate {
    private final Context context;
    private final EventBus eventBus;

    public PromoDelegate(Context context, EventBus eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new PromoHolder(LayoutInflater.from(context).inflate(R.layout.item_promo_context, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        // The item must be a GeneralContextView and the holder one made by createViewHolder; any
        // other type throws ClassCastException.
        bindPromo((PromoHolder) holder, ((GeneralContextView) item).getContext());
    }

    public void bindPromo(PromoHolder holder, final GeneralContext promo) {
        holder.itemView.setBackground(promo.getBackground());
        Image image = promo.getImage();
        // A missing image or an empty URL hides the view, so a recycled row does not show the
        // picture of the promo it held before.
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            ViewUtils.show(holder.imageView);
            ImageLoadTracker.getInstance().load(holder.imageView, new ImageRequest(image.getUrl()));
        } else {
            ViewUtils.hide(holder.imageView);
        }
        bindText(holder.textView, promo.getText());
        bindText(holder.subTextView, promo.getSubText());
        // The button shows only when it has text. Its color is set on each bind because a recycled
        // holder keeps the last one.
        if (promo.getButton() != null && !TextUtils.isEmpty(promo.getButton().getText())) {
            holder.button.setText(promo.getButton().getText());
            holder.button.setTextColor(promo.getButton().getTextColor());
            ViewUtils.show(holder.button);
        } else {
            ViewUtils.hide(holder.button);
        }
        // Set on every bind, so a recycled row opens its current link.
        View.OnClickListener click = v -> open(promo.getDeepLink());
        holder.itemView.setOnClickListener(click);
        holder.button.setOnClickListener(click);
    }

    private void bindText(TextView view, Text text) {
        // Same rule as the image: null text or empty content hides the view, and otherwise both
        // text and color are set.
        if (text != null && !TextUtils.isEmpty(text.getContent())) {
            view.setText(text.getContent());
            view.setTextColor(text.getTextColor());
            ViewUtils.show(view);
        } else {
            ViewUtils.hide(view);
        }
    }

    /**
     * A row without a link does nothing when tapped.
     */
    private void open(String deepLink) {
        // A null link stops here too, before the event is posted, so no click is reported for it.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        // The click is reported first and the link is opened after it.
        eventBus.post(new BillboardClickEvent(deepLink));
        DeepLinkOpener.openLink(context, deepLink, null);
    }

    public static class PromoHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView textView;
        final TextView subTextView;
        final Button button;

        PromoHolder(View view) {
            super(view);
            // The views are looked up once per holder, so every later bind reuses them.
            imageView = view.findViewById(R.id.promo_image);
            textView = view.findViewById(R.id.promo_text);
            subTextView = view.findViewById(R.id.promo_sub_text);
            button = view.findViewById(R.id.promo_button);
        }
    }
}
