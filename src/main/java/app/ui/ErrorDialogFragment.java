/*
 * Handles the result of redeeming a coupon with a PIN entered in the inherited PinEntryFragment
 * UI. onPinComplete starts a UseQponCall with this fragment as its ErrorListener. Connection
 * failures, error responses and success come back through the three listener methods, which cast
 * their argument and then show a message or finish. On success the fragment records the view on
 * the coupon offer and then notifies the presenter.
 */
package app.ui;

import android.os.Bundle;

import app.coupon.CodeCoupon;
import app.feed.models.Offer;
import app.pin.PinEntryFragment;
import network.ConnectionErrorDialogs;
import logging.ErrorLogger;
import logging.AppLogger;
import call.ErrorListener;
import qpon.UseQponCall;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.v2.data.StandardError;
import pl.brilevio.api.v2.exceptions.ErrorResponseException;
import pl.brilevio.brilevio.R;

public class ErrorDialogFragment extends PinEntryFragment implements ErrorListener {

    /**
     * The coupon id travels in the arguments under ARG_QPON_ID, so it survives fragment
     * recreation.
     */
    public static ErrorDialogFragment newInstance(long qponId) {
        Bundle args = new Bundle();
        args.putLong(ARG_QPON_ID, qponId);
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConnectionError(Object errorReason) {
        // The casts assume a ConnectionException here, a StandardError in onError and a String in
        // onSuccess; any other type throws ClassCastException.
        ConnectionException connectionError = (ConnectionException) errorReason;
        showConnectionError(connectionError);
    }

    @Override
    public void onError(Object errorReason) {
        StandardError error = (StandardError) errorReason;
        showStandardError(error);
    }

    @Override
    public void onSuccess(Object data) {
        handleResult((String) data);
    }

    @Override
    protected void onPinComplete(String pin) {
        new UseQponCall(qponId, pin, this).execute();
    }

    public void showConnectionError(ConnectionException connectionError) {
        ErrorLogger.log(connectionError);
        // A client-side connection error shows the connection message. Any other connection
        // failure shows the generic unsupported message.
        int messageRes = connectionError.isClientError() ?
                R.string.error_connection :
                R.string.error_not_supported;
        setError(messageRes, true);
    }

    public void showStandardError(StandardError error) {
        int messageRes;
        // Codes 52 and 2 map to specific coupon messages. Any other code is logged as an
        // ErrorResponseException and shows the generic message.
        switch (error.getCode()) {
            case 52:
                messageRes = R.string.error_qpon_already_used;
                break;

            case 2:
                messageRes = R.string.error_qpon_wrong_pin;
                break;

            default:
                AppLogger.logException(new ErrorResponseException(error));
                messageRes = R.string.error_not_supported;
                break;
        }

        // Inputs are cleared only when the activity can still show a dialog, but setError runs
        // either way.
        if (ConnectionErrorDialogs.canShowDialog(getActivity())) {
            clearInputs();
        }

        setError(messageRes, true);
    }

    public void handleResult(String data) {
        // Everything is skipped, including presenter.onCompleted, when the activity cannot show a
        // dialog. The view is recorded only when qpon has been loaded.
        if (ConnectionErrorDialogs.canShowDialog(getActivity())) {
            if (qpon != null) {
                Offer offer = new CodeCoupon(qpon.getOffer());
                offer.recordView(data);
                offer.setTimestamp(System.currentTimeMillis());
            }
            presenter.onCompleted();
        }
    }
}
