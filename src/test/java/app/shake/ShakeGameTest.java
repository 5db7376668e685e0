package app.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import app.loader.PrizesSyncTask;
import app.ui.feed.ContainerDetailFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.TestBrilevioApplication;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.prize.ContainerActivity;
import pl.brilevio.brilevio.activity.prize.PrizeActivity;
import pl.brilevio.brilevio.activity.shake.DeeplinkPreShakeActivity;
import pl.brilevio.brilevio.activity.shake.ShakeActivity;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * The shake-for-a-prize game of prize action 7, opened as from its deep link or from the offers
 * feed's shake coupon, by a new user (the dialog registers an anonymous one), against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeGameTest {

    /** Lets background calls answer and the screens' delays (2 s, 3 s) pass on the main looper. */
    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Settles a second at a time, up to 20 s, until the screen shows what is awaited. */
    private static void settleUntil(java.util.function.BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 20 && !shown.getAsBoolean(); i++) {
            settle(1);
        }
    }

    private static ShakeActivity openShake() throws InterruptedException {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DeeplinkPreShakeActivity.class)
                .setData(Uri.parse("https://brilevio.pl/shake?prizeActionId=7"));
        Activity preShake = Robolectric.buildActivity(DeeplinkPreShakeActivity.class, link).setup().get();
        settleUntil(preShake::isFinishing);
        assertTrue(preShake.isFinishing());
        Intent shake = shadowOf(preShake).getNextStartedActivity();
        return Robolectric.buildActivity(ShakeActivity.class, shake).setup().get();
    }

    /** The offers feed's tile showing the text, scrolling the feed down to it. */
    private static View tileShowing(RecyclerView list, String text) throws InterruptedException {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (int page = 0; page < 10; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    return list.getChildAt(i);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            settle(1);
        }
        throw new AssertionError("no tile shows " + text);
    }

    /** The Gdańsk offers feed's shake coupon ("Shake for a prize", which leads to prize action 7), tapped. */
    private static ShakeActivity openShakeFromTheFeed() throws InterruptedException {
        DataStorage.getInstance(RuntimeEnvironment.getApplication()).setCity(new City(3, "Gdańsk", 54.352, 18.6466));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        RecyclerView feed = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list);
        tileShowing(feed, "Shake for a prize").performClick();
        settle(2);
        Intent shake = shadowOf(main).getNextStartedActivity();
        assertEquals(ShakeActivity.class.getName(), shake.getComponent().getClassName());
        return Robolectric.buildActivity(ShakeActivity.class, shake).setup().get();
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The after-shake screen, then the prize's code screen: code and title of a prize of action 7. */
    private static String assertPrizeShown(ShakeActivity activity) {
        assertTrue(shown(activity) instanceof PrizeCodeFragment);
        String code = ((TextView) activity.findViewById(R.id.prizeCodeTextView)).getText().toString().replace(" ", "");
        String title = ((TextView) activity.findViewById(R.id.acceptView)).getText().toString();
        assertTrue(code, code.matches("(SMOOTHIE|FM10)-[0-9A-F]{6}"));
        assertEquals(code.startsWith("SMOOTHIE") ? "Free smoothie" : "10 PLN voucher", title);
        return title;
    }

    @Test
    public void shakingThePhoneShowsThePrizeDrawn() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeActivity activity = openShake();
        assertTrue(shown(activity) instanceof ShakeSensorFragment);

        // Strong readings over 0.3 s: a shake.
        for (int i = 0; i < 4; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{25f, 5f, 9.8f})
                    .setTimestamp(i * 100_000_000L).build());
        }
        settleUntil(() -> shown(activity) instanceof PrizeCodeFragment);
        assertPrizeShown(activity);
    }

    @Test
    public void tappingWithoutAnAccelerometerShowsThePrizeDrawnThenAmongThePrizesTillDeleted() throws Exception {
        ShakeActivity activity = openShakeFromTheFeed();
        assertTrue(shown(activity) instanceof ShakeFallbackFragment);
        activity.findViewById(R.id.middle_image).performClick();
        settleUntil(() -> shown(activity) instanceof PrizeCodeFragment);
        String title = assertPrizeShown(activity);

        // The user's prizes as the favourites tab syncs them (once the feed's own syncs, which may
        // have read them before the draw and replace them, have ended), then the prize action's
        // container.
        settleUntil(TestBrilevioApplication::noBackgroundLoads);
        PrizesSyncTask.syncPrizes();
        ContainerActivity.start(activity, 7, "FreshMart spring shake");
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = container.findViewById(R.id.list);
        settleUntil(() -> list.getChildCount() > 0);
        View prize = list.getChildAt(list.getChildCount() - 1);
        assertEquals(title, ((TextView) prize.findViewById(R.id.price_view)).getText().toString());

        prize.performClick();
        PrizeActivity details = Robolectric.buildActivity(PrizeActivity.class,
                shadowOf(container).getNextStartedActivity()).setup().get();
        assertEquals(title, ((TextView) details.findViewById(R.id.title)).getText().toString());

        // Deleted once the screens' prize syncs have ended, so that none stores the list read before.
        settleUntil(TestBrilevioApplication::noBackgroundLoads);
        prize.findViewById(R.id.like_button).performClick();
        settle(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload finds no prize left at the stand-in: the container's detail (shake again) shows.
        settleUntil(() -> container.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ContainerDetailFragment);
        assertTrue(container.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof ContainerDetailFragment);
    }
}
