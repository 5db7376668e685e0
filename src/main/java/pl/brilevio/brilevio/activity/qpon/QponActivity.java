/*
 * Shows a single qpon in a QponFragment, taking its id from a deep link, from the intent through
 * FolderDeepLinks, or from the qponId extra set by createIntent. An optional payment id and notify
 * code travel as extras too, and only the notify code is passed on to the fragment here. The
 * activity keeps a reference to the fragment, either newly created or looked up after recreation,
 * so it can forward activity results to it.
 */
package pl.brilevio.brilevio.activity.qpon;

import app.deeplink.DeepLinkParser;
import app.deeplink.FolderDeepLinks;
import debug.BundleFormatter;
import logging.AppLogger;
import ui.ToolbarHelper;
import qpon.QponFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import base.BaseActivity;

public class QponActivity extends BaseActivity {

    private QponFragment fragment;

    private String notifyCode;

    private void restoreFragment() {
        fragment = (QponFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void showFragment(long qponId) {
        fragment = QponFragment.newInstance(qponId, notifyCode);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    public static Intent createIntent(Context context, long qponId, Long id, String notifyCode){
        final Intent intent = new Intent(context, QponActivity.class);
        intent.putExtra("qponId", qponId);
        intent.putExtra("paymentId", id);
        intent.putExtra("notifyCode", notifyCode);
        return intent;
    }

    public static void start(Context ctx, long qponId, Bundle bundle) {
        // Same as startWithPayment with no payment id and no notify code; bundle is passed on as
        // start options.
        startWithPayment(ctx, qponId, null, null, bundle);
    }

    public static void startWithPayment(Context ctx, long qponId, Long id, String notifyCode, Bundle bundle) {
        final Intent intent = createIntent(ctx, qponId, id, notifyCode);
        ContextCompat.startActivity(ctx, intent, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on fragment having been set in onCreate by showFragment or restoreFragment.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ToolbarHelper.setupWindow(getWindow());
        super.onCreate(savedInstanceState);
        // Runs before the extra is read, so a resolved id replaces whatever qponId the caller put
        // in.
        resolveQponId();
        long qponId = getIntent().getLongExtra("qponId", -1);
        notifyCode = getIntent().getStringExtra("notifyCode");

        // An id of -1 is still passed to the fragment; the intent extras are only logged to
        // Crashlytics for diagnosis.
        if (qponId < 0) {
            FirebaseCrashlytics.getInstance().log(BundleFormatter.format(getIntent().getExtras()));
            AppLogger.log("Screen name is null!");
        }

        if (savedInstanceState == null) {
            showFragment(qponId);
        } else {
            restoreFragment();
        }
    }

    // Takes the qpon id from the deep link, otherwise from the intent itself
    protected void resolveQponId() {
        final DeepLinkParser deepLinkParser = new DeepLinkParser();
        final Uri url = getIntent().getData();
        long parsedId = deepLinkParser.parseNewspaperId(this, url);
        Long qponId = parsedId;
        // A parser result of -1 means the link gave no id. The intent fallback may return null or
        // -1, and in both cases the extra is left untouched.
        if (parsedId == -1) {
            qponId = FolderDeepLinks.getQponIdFromIntent(getIntent());
        }
        if (qponId != null && qponId != -1) {
            getIntent().putExtra("qponId", qponId);
        }
    }
}
