/*
 * Creates, updates and opens QponDetail records held in FolderRepository. createAndStore builds a
 * record stamped with the current time, saves it on the calling thread and raises the new-messages
 * flag. launchIntent marks a record exclusive, saving only if that changed it, then starts the
 * activity that DeepLinkParser resolves from the record's logo value. The static helpers save
 * inside a Completable on the computation scheduler and subscribe with no callbacks.
 */
package app.support;

import app.catalog.QponDetail;
import app.deeplink.DeepLinkParser;
import app.folder.data.FolderRepository;
import app.rx2.AppSchedulers;

import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

import pl.brilevio.brilevio.activity.shake.DeeplinkPreShakeActivity;
import pl.brilevio.brilevio.storage.DataStorage;

public class ShakeEventHandler {

    private Context context;

    public ShakeEventHandler(Context context) {
        this.context = context;
    }

    private QponDetail createShake(String brandName, String title, String link,
                                  boolean paysbon, boolean featured, boolean isTileEnabled,
                                  int iconId, String iconUrl, int type) {
        // The id and the last argument are null, and the flag after featured is false, 0 and an
        // empty string; the time is now.
        return new QponDetail(null, brandName, title, link, currentDate(), paysbon,
                featured, false, 0, "", isTileEnabled, iconId, iconUrl, type, null);
    }

    private Date currentDate() {
        // The Calendar round trip gives the same instant as the current system time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return calendar.getTime();
    }

    private boolean isDeeplinkIntent(Intent intent) {
        // resolveActivity gives null when nothing handles the intent; otherwise it counts as a
        // deep link only if the resolved short class name contains DeeplinkPreShakeActivity's
        // simple name.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null
                && componentName.getShortClassName().contains(DeeplinkPreShakeActivity.class.getSimpleName());
    }

    public static void saveAsync(QponDetail qpon) {
        Completable.create(it -> FolderRepository.getInstance().saveFolder(qpon))
                .subscribeOn(AppSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void saveAndSync(QponDetail qpon) {
        // Featured is set before the save so the stored copy carries it.
        qpon.setFeatured(true);
        saveAsync(qpon);
    }

    private void markAndSave(QponDetail qpon) {
        // An already exclusive record is not saved again.
        if (!qpon.isExclusive()) {
            qpon.setExclusive(true);
            FolderRepository.getInstance().saveFolder(qpon);
        }
    }

    public static void markByIdAsync(final long id) {
        // Loading, setting both flags and saving all happen on the computation scheduler, not on
        // the caller's thread.
        Completable.create(emitter -> {
            FolderRepository repository = FolderRepository.getInstance();
            QponDetail qpon = repository.getFolderById(id);
            qpon.setFeatured(true);
            qpon.setExclusive(true);
            repository.saveFolder(qpon);
        }).subscribeOn(AppSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public void launchIntent(QponDetail qpon) {
        markAndSave(qpon);
        // The exclusive mark is already saved even if no intent resolves and nothing starts.
        Intent intent = DeepLinkParser.resolveDeepLink(context, qpon.getLogo());
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public QponDetail createAndStore(Intent intent, String brandName, String title, String link,
                                    boolean isExclusive, boolean isFeatured, int iconId,
                                    int type, String iconUrl) {
        boolean isDeeplink = isDeeplinkIntent(intent);
        // isExclusive is passed as the paysbon argument, and the deep-link result becomes
        // isTileEnabled.
        QponDetail qpon = createShake(brandName, title, link, isExclusive, isFeatured,
                isDeeplink, iconId, iconUrl, type);
        // Unlike the static helpers, this save runs on the caller's thread before the qpon is
        // returned.
        FolderRepository.getInstance().saveFolder(qpon);
        DataStorage.getInstance(context).setHasNewMessages(true);
        return qpon;
    }
}
