/*
 * Accelerometer shake screen: while the fragment is resumed, a ShakeDetector listens through the
 * SensorManager, and each detected shake calls startShake. Taps on the middle image do nothing,
 * and close finishes the activity. The detector is created and started in onResume and stopped in
 * onPause.
 */
package app.shake;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;

import app.motion.ShakeDetector;
import pl.brilevio.api.data.shake.ShakePrepareResponse;
import pl.brilevio.brilevio.R;

public class ShakeSensorFragment extends ShakeFragment implements ShakeDetector.ShakeListener {

    private ShakeDetector sensorListener;

    /**
     * Writes the same keys as ShakeFallbackFragment; a null actionId throws on unboxing.
     */
    public static ShakeSensorFragment newInstance(Integer actionId, int shakeType, ShakePrepareResponse response) {

        Bundle args = new Bundle();
        args.putInt("SHAKE_TYPE", shakeType);
        args.putInt("ACTION_ID", actionId);
        args.putParcelable("SHAKE_RESPONSE", response);

        ShakeSensorFragment fragment = new ShakeSensorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onMiddleImageClick() {
        // nothing happens on click in this fragment
    }

    @Override
    protected void onCloseClick() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shake_accelerometer;
    }

    @Override
    public void onShake() {
        startShake();
    }

    private void registerSensor() {
        SensorManager manager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // A new detector is built on every resume; the previous one was stopped in onPause.
        sensorListener = new ShakeDetector(this);
        sensorListener.start(manager);
    }

    @Override
    public void onPause() {
        super.onPause();

        // onResume always runs before onPause, so sensorListener has been set by registerSensor.
        sensorListener.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }
}
