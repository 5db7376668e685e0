/*
 * Base class for a shake screen that sends a shake request and hands any prize to a listener.
 * Subclasses supply the layout and the close and middle-image actions, and call startShake. Setup
 * is spread over the lifecycle: onAttach finds the PrizeListener, onCreate reads the arguments,
 * onCreateView binds views and clicks, and onActivityCreated injects the EventBus and loads the
 * images. startShake dispatches a ShakeEvent, vibrates, animates and enqueues performShake. A 2xx
 * answer reaches the listener no sooner than two seconds after the request; any other outcome
 * shows a back-stack screen.
 */
package app.shake;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.animation.AnimationHelper;
import ui.PresenterFactory;
import app.core.UserSession;
import events.EventBus;
import app.events.shake.ShakeEvent;
import logging.ErrorLogger;
import app.utils.ImageLoader;
import util.LinkOpener;
import app.utils.TabletDetector;

import java.util.concurrent.TimeUnit;

import network.ApiClientProvider;
import network.callback.RetrofitCallback;

import pl.brilevio.api.data.shake.PrizeResponse;
import pl.brilevio.api.data.shake.ShakePrepareResponse;
import pl.brilevio.api.data.shake.ShakeScreenDetails;
import pl.brilevio.brilevio.BrilevioApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ShakeFragment extends Fragment implements View.OnClickListener {
    /**
     * Minimum time from sending the request to handling its response: 2 seconds, or 2000 ms.
     */
    private static final long DELAY_MILLIS;
    protected int actionId;
    protected ViewGroup container;
    protected ImageButton closeButton;
    protected ImageView backgroundImage;
    protected ImageView headerImage;
    protected ImageView middleImage;
    protected ImageView mainImage;
    /**
     * True from startShake until the response is handled or the call fails. While it is set,
     * further startShake calls do nothing.
     */
    protected boolean inProgress;
    /**
     * Null until requestShake runs, so pausing before any shake cancels nothing.
     */
    protected Call request;
    protected PrizeListener listener;
    protected ShakePrepareResponse prepareResponse;
    protected ShakeScreenDetails screenDetails;
    protected int shakeType;
    /**
     * Package-private so ShakeFragmentInjector can set it during the injection in
     * onActivityCreated. startShake uses it, so it must be set first.
     */
    EventBus component;
    private long startTime;
    protected Callback responseCallback = new Callback() {
        public void onFailure(Call call, Throwable error) {
            // A failure clears the flag at once, with no minimum delay, so the user can shake
            // again.
            ShakeFragment.this.showErrorScreen();
            ShakeFragment.this.inProgress = false;
        }

        public void onResponse(Call call, final Response response) {
            // Keep the shake screen visible for at least DELAY_MILLIS after the request started.
            long delay = ShakeFragment.this.startTime;
            long minDuration = DELAY_MILLIS;
            // Example: a request at 10000 ms and an answer at 10500 ms give a delay of 10000 +
            // 2000 - 10500 = 1500 ms. An answer after 12500 ms gives a negative delay, which
            // Handler treats as zero.
            delay = delay + minDuration - System.currentTimeMillis();
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    ShakeFragment.this.handleResponse(response);
                    // Cleared only after the response is handled, so a shake cannot restart during
                    // the wait.
                    ShakeFragment.this.inProgress = false;
                }
            };
            handler.postDelayed(runnable, delay);
        }
    };

    protected abstract void onCloseClick();

    protected abstract int getLayoutId();

    protected abstract void onMiddleImageClick();

    public ShakeFragment() {
    }

    private void showResultScreen(FragmentActivity activity) {
        boolean isTablet = TabletDetector.isTablet(activity);
        Fragment fragment = this.createResultFragment(isTablet);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.id_after_shake_fragment, fragment).addToBackStack(null).commit();
    }

    private void hideOverlayDelayed() {
        // Calls LinkOpener.vibrate with 400 only while the fragment is attached; a detached
        // fragment has no context and skips the call.
        Context context = this.getContext();
        if (context != null)
            LinkOpener.vibrate(context, 400L);

    }

    private Fragment createResultFragment(boolean isTablet) {
        // Tablets get the variant with an action button and phones the plain one; both pop the
        // back stack.
        return (Fragment)(isTablet ? PopBackStackActionFragment.newInstance() : PopBackStackFragment.newInstance());
    }

    private void readArguments() {
        // Keys SHAKE_RESPONSE, SHAKE_TYPE and ACTION_ID must be set by whoever creates the
        // subclass. Without arguments or a prepare response, this method throws.
        this.prepareResponse = (ShakePrepareResponse)this.getArguments().getParcelable("SHAKE_RESPONSE");
        this.shakeType = this.getArguments().getInt("SHAKE_TYPE");
        this.actionId = this.getArguments().getInt("ACTION_ID");
        this.screenDetails = this.prepareResponse.getScreensInfo().getPrepareScreen();
    }

    private void loadImages() {
        ImageLoader.load(this.closeButton, this.screenDetails.getCloseImageUrl());
        ImageLoader.load(this.headerImage, this.screenDetails.getHeaderImageUrl());
        ImageLoader.load(this.middleImage, this.screenDetails.getMiddleImageUrl());
        ImageLoader.load(this.mainImage, this.screenDetails.getMainImageUrl());
    }

    private void handleResponse(Response response) {
        // Only statuses 200 to 299 reach the listener; anything else shows the same screen as a
        // network failure.
        if (response.isSuccessful())
            this.listener.onPrizeResponse((PrizeResponse)response.body());
        else
            this.showErrorScreen();

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BrilevioApplication)this.requireActivity().getApplication()).getAppComponent().inject(this);
        // Runs after onCreate has set screenDetails and onCreateView has bound the image views,
        // both of which loadImages needs.
        this.loadImages();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (PrizeListener)PresenterFactory.getListener(this, PrizeListener.class);
    }

    public void onClick(View view) {
        if (view == this.closeButton) {
            this.onCloseClick();
        } else if (view == this.middleImage)
            this.onMiddleImageClick();

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readArguments();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutId(), container, false);
        this.backgroundImage = (ImageView)view.findViewById(R.id.background_image_2);
        this.container = (ViewGroup)view.findViewById(R.id.container_4);
        this.closeButton = (ImageButton)view.findViewById(R.id.close_button);
        this.headerImage = (ImageView)view.findViewById(R.id.header_image_2);
        this.middleImage = (ImageView)view.findViewById(R.id.middle_image);
        this.mainImage = (ImageView)view.findViewById(R.id.main_image_2);
        this.closeButton.setOnClickListener(this);
        this.middleImage.setOnClickListener(this);
        return view;
    }

    public void onPause() {
        super.onPause();
        if (this.request != null) {
            this.request.cancel();
        }

    }

    protected void showErrorScreen() {
        FragmentActivity activity = this.getActivity();
        // Without an activity there is no fragment manager to navigate with, so this case is only
        // logged.
        if (activity == null)
            ErrorLogger.log("getActivity() in MakeShakeFragment is null");
        else
            this.showResultScreen(activity);

    }

    protected void startShake() {
        if (!this.inProgress) {
            component.dispatch(new ShakeEvent(this.actionId));
            this.inProgress = true;
            this.hideOverlayDelayed();
            Context context = this.getContext();
            AnimationHelper.animate(context, this.container, this.backgroundImage);
            this.requestShake();
        }
    }

    protected void requestShake() {
        // Stamped before enqueue, so the minimum duration counts from when the request was sent.
        this.startTime = System.currentTimeMillis();
        this.request = ApiClientProvider.getInstance().getApiCallFactory().getClient().performShake(UserSession.getInstance().getUserId(), this.actionId, this.shakeType);
        this.request.enqueue(new RetrofitCallback(this.responseCallback));
    }

    static {
        DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2L);
    }

    public interface PrizeListener {
        void onPrizeResponse(PrizeResponse prize);
    }
}
