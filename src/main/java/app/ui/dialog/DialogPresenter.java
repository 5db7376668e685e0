/*
 * Drives a dialog-style cell. show() fills the BaseViewHolder from the Offer kept by the base
 * class, wires its button, and tells the CellListener that loading is finished. A button press
 * shows the button and then notifies the optional Callback2. The class stays abstract, leaving
 * bindData() to subclasses, while configureView is the hook they can override to change the button
 * wiring.
 */
package app.ui.dialog;

import pl.brilevio.brilevio.R;
import app.notification.Callback2;
import app.notification.FragmentHost;
import app.feed.models.Offer;
import holders.BaseViewHolder;
import network.ConnectionErrorDialogs;
import ui.cell.CellListener;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

public abstract class DialogPresenter extends DialogPresenterBase {
    private FragmentHost navigator;
    private BaseViewHolder view;
    private CellListener tracker;
    /**
     * Set only through setListener and null until then. Clicks skip the callback while it is null.
     */
    private Callback2 listener;

    public DialogPresenter(Context ctx, FragmentHost nav, CellListener trk, Offer cb, BaseViewHolder vw) {
        super(ctx, cb);
        navigator = nav;
        view = vw;
        tracker = trk;
    }

    /**
     * Static accessors that the inner ButtonClickListener uses to read the outer instance's
     * fields.
     */
    static Callback2 getListener(DialogPresenter presenter) {
        return presenter.listener;
    }

    static BaseViewHolder getView(DialogPresenter presenter) {
        return presenter.view;
    }

    /**
     * Joins up to two HTML parts, putting <br> only between them so a lone part has no leading
     * break. Example: limit 5 and quantity 3 give the limit text, <br>, the quantity label, then
     * the count text for 3 in bold. Limit null and quantity 0 give an empty Spanned.
     */
    private Spanned buildMessage(Context context, Integer limit, Integer quantity) {
        StringBuilder message = new StringBuilder();
        if (limit != null) {
            if (message.length() > 0) message.append("<br>");
            message.append(context.getString(R.string.dialog_presenter_text_3, limit));
        }
        // Quantity must be positive to be shown. Null, zero or a negative value adds nothing.
        if (quantity != null && quantity > 0) {
            if (message.length() > 0) message.append("<br>");
            message.append(context.getString(R.string.dialog_presenter_text_4));
            message.append("<b>").
                    append(buildCountText(context, quantity)).
                    append("</b>");
        }
        return Html.fromHtml(message.toString());
    }

    private String buildCountText(Context context, int quantity) {
        // A quantity of exactly 1 uses a separate resource with no argument. Any other count is
        // formatted into dialog_presenter_text_2.
        if (quantity == 1) return context.getString(R.string.dialog_presenter_text);
        return context.getString(R.string.dialog_presenter_text_2, quantity);
    }

    @Override
    public void show() {
        // The order of steps matters. Loading stops and both texts are set before configureView
        // attaches the click listener, and the tracker hears onFinished and loses its highlight
        // only after the view is complete.
        view.stopLoading();
        view.setButtonText(getCallbacks().getBadge().getLabel());
        view.setTitle(buildMessage(getContext(), getCallbacks().getLimit(), getCallbacks().getQuantity()));
        // configureView is the only place the button gets its click handler, so an override that
        // skips the super call leaves the button without this class's handler.
        configureView(view);
        getTracker().onFinished();
        getTracker().setHighlighted(false);
    }

    protected FragmentHost getNavigator() {
        return navigator;
    }

    public BaseViewHolder getView() {
        return view;
    }

    protected CellListener getTracker() {
        return tracker;
    }

    protected void configureView(BaseViewHolder vw) {
        vw.setOnButtonClickListener(new ButtonClickListener());
    }

    public void setListener(final Callback2 l) {
        listener = l;
    }

    /**
     * The activity is taken from the navigator's fragment at call time, so it is null if that
     * fragment is not attached to an activity.
     */
    public void showError(final Exception err, final int code) {
        ConnectionErrorDialogs.showError(navigator.getFragment().getActivity(), err, code);
    }

    /**
     * Only stops the loading indicator. The texts and button set by show() are left as they are.
     */
    public void hide() {
        view.stopLoading();
    }

    /**
     * Only asks the navigator to refresh. The view is left untouched.
     */
    public void proceed() {
        navigator.refresh();
    }

    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // The button is shown before the callback runs. With no listener set, a click only
            // shows the button.
            getView(DialogPresenter.this).showButton();
            if (getListener(DialogPresenter.this) != null) {
                getListener(DialogPresenter.this).onComplete();
            }
        }
    }
}
