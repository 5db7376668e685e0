/*
 * Turns an RxJava Single of AdDisplay into the two calls of AdDisplayListener: a success becomes
 * onDisplayReady, and any error becomes onLoadFailed, with the Throwable itself dropped.
 */
package app.ads.display;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import pl.brilevio.adserver.adservercommunication.communication.data.AdDisplay;

/**
 * Passes an ad/display response (or its failure) to the listener.
 */
public final class AdDisplayObserver implements SingleObserver<AdDisplay> {
    private final AdDisplayListener listener;

    public AdDisplayObserver(AdDisplayListener listener) {
        this.listener = listener;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request it watches.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(AdDisplay adDisplay) {
        listener.onDisplayReady(adDisplay);
    }

    @Override
    public void onError(Throwable error) {
        listener.onLoadFailed();
    }
}
