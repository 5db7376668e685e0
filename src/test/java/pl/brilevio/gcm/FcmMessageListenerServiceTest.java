/*
 * Tests push handling by sending messages along the same path a device uses. deliver() sends the
 * receive broadcast, waits for the messaging-event service start, checks that it resolves to
 * FcmMessageListenerService, then runs that service until it stops itself. The tests then read the
 * posted notifications from the shadow NotificationManager and unwrap PendingIntents to see what
 * they open. Work that the service only queues is followed by checking the pending job and running
 * the job service's work on a separate thread. The open-event test also reads CleverTap's local
 * event database, and two tests collect posts from the app's event bus.
 */
package pl.brilevio.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.notification2.SilentNotificationEvent;
import app.core.UserSession;
import backend.BackendStandIn;
import openevents.RemoteTrackEvent;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.brand.BrandActivity;

/**
 * Push messages as Play services delivers them, through Firebase messaging's receiver to the
 * messaging service: the app's topic pushes and CleverTap's news pushes.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageListenerServiceTest {

    /**
     * Serves as both a push's deep link and its call-to-action link, so the tests can check that
     * both lead to the brand screen.
     */
    private static final String BRAND_LINK = "couponhub://coupon.app.couponhub.example/brand/5";

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every test push shares the same topic sender and id 7; only the type and the JSON properties
     * string change from test to test.
     */
    private static Bundle push(String type, String properties) {
        Bundle data = new Bundle();
        data.putString("from", "/topics/brilevioAppUpdate");
        data.putString("id", "7");
        data.putString("type", type);
        data.putString("properties", properties);
        return data;
    }

    /**
     * Play services hands a pushed message to the app as a broadcast (a high-priority one in the
     * foreground): Firebase messaging's receiver takes it and starts the messaging service, which
     * runs as Android runs it, handling the message on its own thread until it stops itself.
     */
    private void deliver(Bundle message) throws InterruptedException {
        // Besides the message data, the intent carries a message id made distinct per call with
        // nanoTime, the send time and the delivered priority, all set as broadcast extras.
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtras(message)
                .putExtra("google.message_id", "0:" + System.nanoTime())
                .putExtra("google.sent_time", System.currentTimeMillis())
                .putExtra("google.delivered_priority", "high");
        // Sent as an ordered broadcast with no permission required; the receiver's work runs on
        // the main looper, which the loop below drains.
        app.sendOrderedBroadcast(broadcast, null);
        // The app's start also binds the install referrer service: the messaging service's start
        // is the one for the messaging event.
        Intent start = null;
        // Polls up to 100 times, 50 ms apart (about 5 s), taking started-service intents one at a
        // time until one carries the messaging-event action, so other starts are skipped. If none
        // arrives, the resolve below throws or its assertion fails.
        for (int i = 0; i < 100 && (start == null || !"com.google.firebase.MESSAGING_EVENT".equals(start.getAction())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            start = shadowOf((Application) app).getNextStartedService();
        }
        // Checks that the manifest routes the messaging-event intent to this app's service and not
        // to some other service.
        assertEquals(FcmMessageListenerService.class.getName(),
                app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        // Creates the service from the intent that was actually started and starts it with no
        // flags and start id 1; the loop then waits up to about 5 s for it to stop itself.
        ServiceController<FcmMessageListenerService> service =
                Robolectric.buildService(FcmMessageListenerService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout here means handling never finished, so later assertions would be reading a
        // half-handled push.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Robolectric gives each test a fresh application, so this list starts empty in every test and
     * the size checks count only that test's posts.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * A PendingIntent can hold several intents, as for a back stack; the last saved one is the
     * intent that is actually opened.
     */
    private static Intent opened(PendingIntent pendingIntent) {
        Intent[] intents = shadowOf(pendingIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void notificationPushShowsTitleTextActionAndOpensItsDeepLink() throws Exception {
        // Type 0 push whose deep link and single CTA both point at the brand link, with stats hash
        // s1 for the open event checked later.
        deliver(push("0", "{\"title\":\"Weekend deals\",\"content\":\"Up to 50% off\",\"statsHash\":\"s1\","
                + "\"deepLink\":\"" + BRAND_LINK + "\",\"ctaDefinitions\":[{\"type\":0,\"properties\":"
                + "{\"text\":\"See brand\",\"deeplink\":\"" + BRAND_LINK + "\"}}]}"));

        // Exactly one notification, so posting the same push twice fails the test.
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("Weekend deals", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Up to 50% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // open is reused below to start the brand screen, so the simulated tap uses the
        // notification's own intent.
        Intent open = opened(notification.contentIntent);
        assertEquals(Uri.parse(BRAND_LINK), open.getData());
        // resolveActivity goes through the manifest, so this checks that the link is routed to
        // BrandActivity and not only that the URI matches.
        assertEquals(BrandActivity.class.getName(), open.resolveActivity(app.getPackageManager()).getClassName());
        // One action from the one CTA definition; its title comes from the CTA text and its
        // PendingIntent opens the same link.
        assertEquals(1, notification.actions.length);
        assertEquals("See brand", notification.actions[0].title.toString());
        assertEquals(Uri.parse(BRAND_LINK), opened(notification.actions[0].actionIntent).getData());

        // The user taps the notification: the brand screen it opens sends the open event.
        List<Object> opens = new ArrayList<>();
        ((BrilevioApplication) app).getComponent().getEventBus().register(RemoteTrackEvent.class, opens::add);
        // The listener is registered before setup, so an open event posted while the activity
        // starts is collected.
        Robolectric.buildActivity(BrandActivity.class, open).setup();
        // Exactly one event, so creating, starting and resuming the activity must not send it
        // twice.
        assertEquals(1, opens.size());
        // It names the push: its stats hash and its title.
        Map<?, ?> params = ((RemoteTrackEvent) opens.get(0)).getParams();
        // Only the values are checked, not the keys they are stored under.
        assertTrue(params.containsValue("s1"));
        assertTrue(params.containsValue("Weekend deals"));
        // It reaches CleverTap too: CleverTap queues it to send.
        for (int i = 0; i < 100 && !cleverTapQueue().contains("\"evtName\":\"notification_open\""); i++) {
            Thread.sleep(50);
        }
        assertTrue(cleverTapQueue().contains("\"evtName\":\"notification_open\""));
    }

    /** The events CleverTap keeps in its database until it sends them. */
    private String cleverTapQueue() {
        StringBuilder queue = new StringBuilder();
        // Before CleverTap creates its database, nothing is queued; returning the empty string
        // keeps the poll going, whereas opening a missing file read-only would throw.
        if (!app.getDatabasePath("clevertap").exists()) {
            return "";
        }
        // Opened read-only, with the database and cursor both closed by try-with-resources; the
        // data column of every events row is joined into one string for substring checks.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(app.getDatabasePath("clevertap").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor events = database.rawQuery("SELECT data FROM events", null)) {
            while (events.moveToNext()) {
                queue.append(events.getString(0));
            }
        }
        return queue.toString();
    }

    @Test
    public void picturePushIsQueuedAndShownWithItsPicture() throws Exception {
        // The picture's server: the push names a picture on the web.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 40 by 20 PNG is encoded once, matching the width and height the push declares.
        android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/push.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The content length is set from the byte count before the body is written, as
            // HttpServer requires.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // The real port is known only after binding to port 0, so the URL is built from the
        // server's address.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/push.png";
        String properties = "{\"title\":\"New leaflet\",\"content\":\"Open it\",\"deepLink\":\"" + BRAND_LINK + "\","
                + "\"image\":{\"url\":\"" + url + "\",\"width\":40,\"height\":20}}";
        deliver(push("1", properties));

        // The picture is fetched off the main thread: the push is queued for the rich-image service.
        assertNotNull(shadowOf(app.getSystemService(android.app.job.JobScheduler.class)).getPendingJob(8051));
        GcmRichImageIntentService service = Robolectric.setupService(GcmRichImageIntentService.class);
        // The work intent is built by hand, with id 8, type 1 and the same properties, and it asks
        // for the handle-with-save path.
        Intent work = new Intent()
                .putExtra(GcmRichImageIntentService.EXTRA_NOTIFICATION_STRUCTURE,
                        "{\"id\":8,\"type\":1,\"properties\":" + properties + "}")
                .putExtra(GcmRichImageIntentService.EXTRA_HANDLE_WITH_SAVE, true);
        // The queued work runs on the service's worker thread.
        Thread worker = new Thread(() -> service.onHandleWork(work));
        // Running the work on a separate thread keeps the download off Robolectric's main thread,
        // and join makes the test wait until the notification is posted.
        worker.start();
        worker.join();
        // The server is stopped only after the work is done, because the download must finish
        // first; stop(0) does not wait for open exchanges.
        server.stop(0);

        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("New leaflet", notification.extras.getString(Notification.EXTRA_TITLE));
        // A non-null picture extra shows that the downloaded image was attached to the
        // notification.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(Uri.parse(BRAND_LINK), opened(notification.contentIntent).getData());
    }

    @Test
    public void customPushShowsItsOwnViews() throws Exception {
        // Type 3 push with layout id 0 and an HTML-styled title; the view below must show the
        // plain text, so the markup is parsed and not printed.
        deliver(push("3", "{\"title\":\"<b>Today</b>\",\"content\":\"Fresh offers\",\"layoutId\":0,"
                + "\"deepLink\":\"" + BRAND_LINK + "\",\"ctaDefinitions\":[{\"type\":1,\"properties\":"
                + "{\"text\":\"Open\",\"deeplink\":\"" + BRAND_LINK + "\"}}]}"));

        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        // The collapsed and expanded custom layouts are each set with their own resource.
        assertEquals(R.layout.push_custom, notification.contentView.getLayoutId());
        assertEquals(R.layout.push_custom_big, notification.bigContentView.getLayoutId());
        // Inflating the RemoteViews applies every recorded action to real views, so the texts and
        // visibility can be read back as a user would see them.
        android.view.View big = notification.bigContentView.apply(app, null);
        assertEquals("Today", ((android.widget.TextView) big.findViewById(R.id.push_title)).getText().toString());
        assertEquals("Open", ((android.widget.TextView) big.findViewById(R.id.push_cta_button)).getText().toString());
        // The CTA button must be visible when the push carries a CTA definition.
        assertEquals(android.view.View.VISIBLE, big.findViewById(R.id.push_cta_button).getVisibility());
    }

    @Test
    public void cleverTapNewsPushIsShownOnTheNewsChannel() throws Exception {
        Bundle news = new Bundle();
        // A CleverTap push: nt and nm should become the title and text and wzrk_cid the channel,
        // as the assertions below check; wzrk_pid is made distinct on each run with nanoTime.
        news.putString("from", "000000000000");
        news.putString("wzrk_pn", "true");
        news.putString("wzrk_id", "1700000000_20240101");
        news.putString("wzrk_pid", String.valueOf(System.nanoTime()));
        news.putString("wzrk_cid", "news_channel");
        news.putString("nt", "This week's leaflets");
        news.putString("nm", "Your shops have new offers");
        deliver(news);

        // CleverTap draws the notification on its own thread.
        for (int i = 0; i < 100 && posted().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("This week's leaflets", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your shops have new offers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("news_channel", notification.getChannelId());
    }

    @Test
    public void newTokenReachesTheBackend() throws Exception {
        // onNewToken is called directly on a created service, without going through the receive
        // broadcast.
        Robolectric.setupService(FcmMessageListenerService.class).onNewToken("fcm-token-1");

        // A pending job 8033 shows that the token upload was queued and not done inline.
        assertNotNull(shadowOf(app.getSystemService(android.app.job.JobScheduler.class)).getPendingJob(8033));
        UploadFcmIdJobIntentService service = Robolectric.setupService(UploadFcmIdJobIntentService.class);
        // The work intent carrying the token under fcmToken is built by hand and run on a joined
        // worker thread, so the network call runs off the main thread and is complete before the
        // checks.
        Thread worker = new Thread(() -> service.onHandleWork(new Intent().putExtra("fcmToken", "fcm-token-1")));
        worker.start();
        worker.join();

        String deviceId = UserSession.getInstance().getToken();
        // The backend's device profile is looked up by the session token with the second key A,
        // and it must hold the new token as pushId.
        assertEquals("fcm-token-1", BackendStandIn.deviceProfile(deviceId, "A").get("pushId"));
        // After a successful upload, the pending-token flag must be cleared.
        assertFalse(((BrilevioApplication) app).getComponent().userPreferences().isFcmTokenPending());
    }

    @Test
    public void silentPushPostsOnlyTheEvent() throws Exception {
        // Collects SilentNotificationEvent posts; the listener is registered before delivery, so
        // none are missed.
        List<Object> events = new ArrayList<>();
        ((BrilevioApplication) app).getComponent().getEventBus().register(SilentNotificationEvent.class, events::add);

        // Type 4 push whose properties carry only a stats hash.
        deliver(push("4", "{\"statsHash\":\"quiet-1\"}"));

        assertEquals(1, events.size());
        assertEquals("quiet-1", ((SilentNotificationEvent) events.get(0)).getParams().get("stats_hash"));
        // A silent push gives exactly one event with its stats hash and no notification at all.
        assertTrue(posted().isEmpty());
    }
}
