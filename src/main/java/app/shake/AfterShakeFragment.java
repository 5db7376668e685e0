/*
 * Shows the after-shake screen and claims a prize from the server once the activity is created.
 * newInstance packs the screen details, action id and shake type into arguments. onActivityCreated
 * reads them back, loads the header and main images, and enqueues performShake. A successful
 * response reaches the PrizeCallback from onAttach three seconds later. An error status or a
 * network failure instead replaces the after-shake container with a back-stack screen.
 */
package app.shake;

import pl.brilevio.brilevio.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ui.PresenterFactory;
import app.core.UserSession;
import app.utils.ImageLoader;
import app.utils.TabletDetector;

import java.util.concurrent.TimeUnit;

import network.ApiClientProvider;
import network.callback.RetrofitCallback;

import pl.brilevio.api.data.shake.AfterShakeScreenDetails;
import pl.brilevio.api.data.shake.PrizeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfterShakeFragment extends Fragment {
    /**
     * Pause before a prize is handed on: 3 seconds, converted to 3000 ms in the static block.
     */
    private static final long DELAY_MILLIS;
    private AfterShakeScreenDetails details;
    private int shakeType;
    private int actionId;
    private ImageView headerImage;
    private ImageView mainImage;
    private PrizeCallback listener;
    private Call prizeCall;
    /**
     * Both outcomes that give no usable prize, a network failure here and a non-2xx status in
     * handleResponse, end at showNextScreen.
     */
    private Callback callback = new Callback() {
        public void onFailure(Call call, Throwable error) {
            AfterShakeFragment.this.showNextScreen();
        }

        public void onResponse(Call call, Response response) {
            AfterShakeFragment.this.handleResponse(response);
        }
    };

    public AfterShakeFragment() {
    }

    public static AfterShakeFragment newInstance(AfterShakeScreenDetails details, int actionId, int shakeType) {
        Bundle arguments = new Bundle();
        // These keys must match the ones read in readArguments. A fragment created without
        // newInstance has no arguments, and readArguments then throws.
        arguments.putParcelable("AFTER_SHAKE_SCREEN_DETAILS", details);
        arguments.putInt("SHAKE_TYPE", shakeType);
        arguments.putInt("PRIZE_ACTION_ID", actionId);
        AfterShakeFragment fragment = new AfterShakeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void readArguments() {
        this.details = (AfterShakeScreenDetails)this.getArguments().getParcelable("AFTER_SHAKE_SCREEN_DETAILS");
        this.shakeType = this.getArguments().getInt("SHAKE_TYPE");
        this.actionId = this.getArguments().getInt("PRIZE_ACTION_ID");
    }

    private void bindImages() {
        // Needs onCreateView to have bound the image views and readArguments to have set details;
        // onActivityCreated guarantees both by its order.
        ImageLoader.load(this.headerImage, this.details.getHeaderImageUrl());
        ImageLoader.load(this.mainImage, this.details.getMainImageUrl());
    }

    private void handleResponse(Response response) {
        // isSuccessful is true for status codes 200 to 299. A 404, for example, goes to the next
        // screen.
        if (response.isSuccessful()) {
            this.deliverPrize((PrizeResponse)response.body());
        } else {
            this.showNextScreen();
        }

    }

    private void requestPrize() {
        this.prizeCall = ApiClientProvider.getInstance().getApiCallFactory().getClient().performShake(UserSession.getInstance().getUserId(), this.actionId, this.shakeType);
        this.prizeCall.enqueue(new RetrofitCallback(this.callback));
    }

    private void showNextScreen() {
        // Runs only while the view stands: onDestroyView cancels the call, and RetrofitCallback
        // drops a cancelled call's answer.
        boolean isTablet = TabletDetector.isTablet(this.getActivity());
        // Phones get the plain back-stack screen, and tablets get the one with an action button.
        Fragment fragment = !isTablet ? PopBackStackFragment.newInstance() : PopBackStackActionFragment.newInstance();
        // addToBackStack lets the replacement's popBackStack bring back the content this
        // transaction replaced.
        this.requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.id_after_shake_fragment, fragment).addToBackStack(null).commit();
    }

    private void deliverPrize(final PrizeResponse prize) {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                AfterShakeFragment.this.listener.onPrizeReceived(prize);
            }
        };
        handler.postDelayed(runnable, DELAY_MILLIS);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.readArguments();
        this.bindImages();
        // Runs after readArguments so actionId and shakeType are set. The call is kept so
        // onDestroyView can cancel it.
        this.requestPrize();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (PrizeCallback)PresenterFactory.getListener(this, PrizeCallback.class);
    }

    public void onDestroyView() {
        // prizeCall stays null when the view is destroyed before onActivityCreated has enqueued
        // the request.
        if (this.prizeCall != null) {
            this.prizeCall.cancel();
        }
        super.onDestroyView();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_after_shake_fragment, container, false);
        this.headerImage = (ImageView)view.findViewById(R.id.header_image);
        this.mainImage = (ImageView)view.findViewById(R.id.main_image);
        return view;
    }

    static {
        DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3L);
    }

    public interface PrizeCallback {
        void onPrizeReceived(PrizeResponse prize);
    }
}
