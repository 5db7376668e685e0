/*
 * Runs ExternalUrlCaller.callAll fire-and-forget: requests run on the IO scheduler, any error is
 * turned into completion, and the empty action and consumer discard the outcome on the UI
 * scheduler.
 */
package app.externalurl;

import java.util.List;

import io.reactivex.internal.functions.Functions;
import schedulers.SchedulerProvider;

public final class ExternalUrlRunner {
    private final ExternalUrlCaller urlCaller;
    private final SchedulerProvider schedulerProvider;

    public ExternalUrlRunner(ExternalUrlCaller caller, SchedulerProvider schedulerProvider) {
        urlCaller = caller;
        this.schedulerProvider = schedulerProvider;
    }

    public final void callUrls(List urls) {
        urlCaller.callAll(urls)
                .subscribeOn(schedulerProvider.io())
                .onErrorComplete()
                .observeOn(schedulerProvider.ui())
                .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
