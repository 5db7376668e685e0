/*
 * Submits a form in the background. sendForm packs the form code and a HashMap of field data into
 * an Intent and starts this IntentService. onHandleIntent unpacks both on the worker thread and
 * hands them to FormSubmitter. A missing map, or an empty or missing code, is logged instead of
 * submitted.
 */
package pl.brilevio.brilevio.service;

import logging.ErrorLogger;

import forms.FormSubmitter;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class SendFormService extends IntentService {

    private final static String EXTRA_FORM_CODE = "extra_form_code";
    private final static String EXTRA_FORM_DATA = "extra_form_data";

    public SendFormService() {
        super(SendFormService.class.getSimpleName());
    }

    /**
     * The HashMap goes in as a Serializable extra, so its contents must be serializable.
     * onHandleIntent casts it back to HashMap<String, String>.
     */
    public static void sendForm(Context context, String code, HashMap data) {
        Intent intent = new Intent(context, SendFormService.class);
        intent.putExtra(EXTRA_FORM_CODE, code);
        intent.putExtra(EXTRA_FORM_DATA, data);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        HashMap<String, String> data = (HashMap<String, String>)
                intent.getSerializableExtra(EXTRA_FORM_DATA);
        String code = intent.getStringExtra(EXTRA_FORM_CODE);
        // TextUtils.isEmpty treats both null and "" as empty, so either form of missing code takes
        // the logging branch.
        if (data == null || TextUtils.isEmpty(code)) {
            ErrorLogger.logMessage("Params are null");
        } else {
            new FormSubmitter().submit(code, data);
        }

    }
}
