package app.ads.banner;

import kotlin.jvm.internal.Intrinsics;

import ad.webview.AdViewParams;
import ad.webview.WebViewFactory;

import android.content.Context;

import app.ads.LoadCallback;
import app.ads.display.AdDisplayObserver;
import app.ads.network.AdRepository;
import app.ads.redirect.RedirectHandler;
import schedulers.SchedulerProvider;

import java.util.Map;

import pl.brilevio.adserver.adservercommunication.communication.data.params.AdDisplayType;

/**
 * Banner ad loader composed from {@link AdRepository} and {@link WebViewFactory}.
 */
public final class BannerAdLoader extends AdLoaderBase {

    /**
     * Builder for a loader. Only context, repository and placement id are required. The rest keep
     * their defaults: index 0, no listener, no resource parameters and the small banner.
     */
    public static final class Builder {
        public final BannerAdLoader build() {
            final AdViewParams viewParams = new AdViewParams(
                    placementId,
                    displayType,
                    resourceParameters
            );

            // The built loader always uses a plain SchedulerProvider. To use another
            // SchedulerProvider, call the constructor directly.
            return new BannerAdLoader(
                    context,
                    adRepository,
                    new SchedulerProvider(),
                    viewParams,
                    index,
                    listener
            );
        }

        public final Builder withListener(RedirectHandler.Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            return this;
        }

        public final Builder withIndex(int value) {
            this.index = value;
            return this;
        }

        public final Builder withLargeSize(boolean large) {
            // true selects BANNER_300_250 and false selects BANNER_320_50; the last call wins.
            this.displayType = large
                    ? AdDisplayType.BANNER_300_250
                    : AdDisplayType.BANNER_320_50;
            return this;
        }

        public final Builder withResourceParameters(Map parameters) {
            Intrinsics.checkNotNullParameter(parameters, "resourceParameters");
            this.resourceParameters = parameters;
            return this;
        }

        public Builder(Context context, AdRepository adRepository, long placementId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(adRepository, "adRepository");
            this.context = context;
            this.adRepository = adRepository;
            this.placementId = placementId;
            // The small banner stays the default until withLargeSize(true) is called.
            displayType = AdDisplayType.BANNER_320_50;
        }
        private final Context context;
        private final AdRepository adRepository;
        private final long placementId;
        private int index;
        private RedirectHandler.Listener listener;
        private AdDisplayType displayType;
        private Map resourceParameters;
    }

    private final AdRepository adRepository;
    private final SchedulerProvider schedulers;
    private final AdViewParams loadParams;
    private AdSession activeSession;
    /**
     * Creates the ad loader.
     *
     * @param context       context used by the view factory
     * @param adRepository  source queried for the display descriptor
     * @param schedulers    scheduler provider used by the request chain
     * @param loadParams    screen, display type and resource parameters of the request
     * @param index         index passed to the view factory
     * @param redirectListener listener passed to the view factory
     */
    public BannerAdLoader(
            Context context,
            AdRepository adRepository,
            SchedulerProvider schedulers,
            AdViewParams loadParams,
            int index,
            RedirectHandler.Listener redirectListener
    ) {
        // super must run first, so the view factory is built from loadParams before the null
        // checks below run.
        super(new WebViewFactory(
                context,
                index,
                redirectListener,
                loadParams.getAdType()
        ));
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adRepository, "adRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulerProvider");
        Intrinsics.checkNotNullParameter(loadParams, "params");
        this.adRepository = adRepository;
        this.schedulers = schedulers;
        this.loadParams = loadParams;

    }
	///  keeps the internal ad session reference while requests are in flight.
    @Override
    public void load(final LoadCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "listener");
        final AdSession session = createSession(callback);
        load(session);
        // Stored after the request has started; cancel() reaches only the session stored here.
        activeSession = session;
    }
///  cancels the current ad session and clears the active reference.
    @Override
    public void cancel() {
        // Safe with no prior load or when called twice, since activeSession is null then.
        final AdSession session = activeSession;
        if (session != null) {
            session.cancel();
        }
        activeSession = null;
    }

    ///  requests the ad display on the provider's schedulers and hands the result to the session.
    private void load(AdSession session) {
        // Results reach the session through AdDisplayObserver. A session cancelled in the meantime
        // has no listener and no creator left.
        adRepository.fetchAdDisplay(
                loadParams.getScreen(),
                loadParams.getAdType(),
                loadParams.getResourceParams()
        ).subscribeOn(schedulers.subscribeScheduler())
                 .observeOn(schedulers.observeScheduler())
                 .subscribe(new AdDisplayObserver(session));

    }
   
}
