package pl.brilevio.brilevio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.listener.StatusListener;
import app.ui.ErrorDialogFragment;

import base.BaseActivity;

/**
 * Uses a coupon whose use type is PIN authorisation: hosts the PIN entry (ErrorDialogFragment),
 * which sends the PIN with the coupon id to the use-qpon call. As the fragment's StatusListener
 * it shows messages and, when done, closes with RESULT_OK.
 */
public class UseTypePinAuthorizationActivity extends BaseActivity implements StatusListener {

    private static final String EXTRA_QPON_ID = "qponId";

    public static void start(Context context, long qponId) {
        Intent intent = new Intent(context, UseTypePinAuthorizationActivity.class);
        intent.putExtra(EXTRA_QPON_ID, qponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the PIN entry with its digits.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ErrorDialogFragment.newInstance(getIntent().getLongExtra(EXTRA_QPON_ID, -1)))
                    .commit();
        }
    }

    @Override
    public void onCompleted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
