/*
 * Abstract base that keeps the Context and Offer passed at construction and exposes them to
 * subclasses. It declares DialogContract without supplying show() or bindData().
 */
package app.ui.dialog;

import app.feed.models.Offer;

import android.content.Context;

public abstract class DialogPresenterBase implements DialogContract {
    private Context context;
    private Offer callbacks;

    public DialogPresenterBase(Context context, Offer callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    protected Context getContext() {
        return context;
    }

    public Offer getCallbacks() {
        return callbacks;
    }
}
