/*
 * Saves a leaflet page image to a file in the background. enqueue builds the target path from the
 * leaflet and the page number, then starts the service with the URL. onHandleIntent fetches the
 * bitmap, writes it through ImageStorage, has the file scanned and shows the result as a toast.
 * Requests run one after another on the IntentService worker thread.
 */
package pl.brilevio.brilevio.activity.newspaper;

import utils.ImageStorage;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.viewer.PageFilePathBuilder;

import items.DetailedItem;

import java.io.File;
import java.io.IOException;

import pl.brilevio.brilevio.R;

public class SavingNewspaperPageIntentService extends IntentService {

    public SavingNewspaperPageIntentService() {
        super(SavingNewspaperPageIntentService.class.getSimpleName());
    }

    private Bitmap downloadBitmap(String url) throws IOException {
        // NetworkPolicy.OFFLINE makes Picasso serve the image only from its disk cache, so a page
        // that was not already downloaded fails with an IOException. The memory policies keep this
        // bitmap out of Picasso's memory cache.
        return Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.OFFLINE).get();
    }

    private void showToast(final String message) {
        // onHandleIntent runs on a worker thread, so the toast is posted to the main looper, where
        // toasts are shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(SavingNewspaperPageIntentService.this.getApplicationContext(), message, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void enqueue(Context context, String url, DetailedItem newspaper, int page) {
        // The file path is computed on the caller's thread before the service starts, so only
        // strings travel in the intent.
        String fileName = new PageFilePathBuilder().buildFilePath(newspaper, page);

        Intent i = new Intent(context, SavingNewspaperPageIntentService.class);
        i.putExtra("url", url);
        i.putExtra("file_name", fileName);
        context.startService(i);
    }

    private String saveImage(String url, String fileName) throws IOException {
        final boolean success = ImageStorage.saveBitmap(downloadBitmap(url), fileName);
        if (success) {
            return getString(R.string.r_target_save_ready);
        } else {
            return getString(R.string.r_target_save_not_ready);
        }
    }

    @Override
    protected void onHandleIntent(Intent i) {
        String message;
        String url = i.getStringExtra("url");

        String fileName = i.getStringExtra("file_name");

        String result;
        try {
            message = saveImage(url, fileName);
        } catch (Exception e) {
            message = getString(R.string.r_target_save_error);
        }

        Context context = getApplicationContext();
        // The file is scanned even when saving failed or threw.
        ImageStorage.scanFile(context, new File(fileName));

        result = message;
        showToast(result);
    }
}
