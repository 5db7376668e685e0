/*
 * Tap-based shake screen: a ShakeFragment that uses the tap layout, where tapping the middle image
 * starts the shake and the close control finishes the activity.
 */
package app.shake;

import android.os.Bundle;

import pl.brilevio.api.data.shake.ShakePrepareResponse;
import pl.brilevio.brilevio.R;

public class ShakeFallbackFragment extends ShakeFragment {

    /**
     * actionId is unboxed by putInt, so a null value throws NullPointerException.
     */
    public static ShakeFallbackFragment newInstance(Integer actionId, int shakeType, ShakePrepareResponse response) {

        Bundle args = new Bundle();
        args.putInt("SHAKE_TYPE", shakeType);
        args.putInt("ACTION_ID", actionId);
        args.putParcelable("SHAKE_RESPONSE", response);

        ShakeFallbackFragment fragment = new ShakeFallbackFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shake_tap;
    }

    @Override
    protected void onMiddleImageClick() {
        startShake();
    }

    @Override
    protected void onCloseClick() {
        getActivity().finish();
    }

}
