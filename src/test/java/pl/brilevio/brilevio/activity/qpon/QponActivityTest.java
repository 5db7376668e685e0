package pl.brilevio.brilevio.activity.qpon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.UseTypePinAuthorizationActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/** Coupons of the offers feed, opened and used against the backend stand-in: with a PIN, or through the shop's address. */
@RunWith(RobolectricTestRunner.class)
public class QponActivityTest {

    private static void settle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The feed's tile showing the text, scrolling the feed down to it. */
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

    /** Opens the PIN entry from the coupon's cell and types the four digits (a space leaves its field empty). */
    private static Activity enterPin(Activity qpon, String pin) throws InterruptedException {
        qpon.findViewById(R.id.link_next).performClick();
        Intent pinEntry = shadowOf(qpon).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(UseTypePinAuthorizationActivity.class, pinEntry).setup().get();
        int[] digits = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(digits[i])).setText(pin.substring(i, i + 1).trim());
        }
        settle(2);
        return activity;
    }

    @Test
    public void couponOpensWithItsDetailsAndIsUsedWithTheRightPin() throws Exception {
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        RecyclerView feed = ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list);
        // The coupon's tile in the offers feed (FreshMart's "Fresh fruit -20%", PIN 1234).
        tileShowing(feed, "Fresh fruit -20%").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QponActivity.class.getName(), opened.getComponent().getClassName());

        Activity qpon = Robolectric.buildActivity(QponActivity.class, opened).setup().get();
        settle(1);
        assertEquals("Fresh fruit -20%", ((TextView) qpon.findViewById(R.id.offer_title)).getText().toString());
        assertEquals("20% off all fresh fruit.", ((TextView) qpon.findViewById(R.id.offer_description)).getText().toString());
        assertTrue(qpon.findViewById(R.id.link_next).isShown());

        // Only the last field typed: the code is missing, and nothing is sent.
        Activity partial = enterPin(qpon, "   4");
        assertEquals(partial.getString(R.string.no_code), ((TextView) partial.findViewById(R.id.qpon_pin_error)).getText().toString());

        Activity wrong = enterPin(qpon, "9999");
        assertEquals(wrong.getString(R.string.error_qpon_wrong_pin), ((TextView) wrong.findViewById(R.id.qpon_pin_error)).getText().toString());
        assertTrue(!wrong.isFinishing());

        Activity right = enterPin(qpon, "1234");
        assertTrue(right.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(right).getResultCode());

        // The stand-in counted the use: the coupon (one per user) is now refused as used.
        Activity again = enterPin(qpon, "1234");
        assertEquals(again.getString(R.string.error_qpon_already_used), ((TextView) again.findViewById(R.id.qpon_pin_error)).getText().toString());

        // In Gdańsk, a coupon used through its shop's address only (GardenNest's "Seeds -10%
        // online"): it opens and its button opens the address.
        DataStorage.getInstance(RuntimeEnvironment.getApplication())
                .setCity(new City(3, "Gdańsk", 54.352, 18.6466));
        MainActivity gdansk = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3);
        RecyclerView gdanskFeed = ((ViewPager) gdansk.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list);
        tileShowing(gdanskFeed, "Seeds -10% online").performClick();
        Activity online = Robolectric.buildActivity(QponActivity.class, shadowOf(gdansk).getNextStartedActivity()).setup().get();
        settle(1);
        assertEquals("Seeds -10% online", ((TextView) online.findViewById(R.id.offer_title)).getText().toString());
        assertTrue(online.findViewById(R.id.link_next).isShown());
        online.findViewById(R.id.link_next).performClick();
        Intent shop = shadowOf(online).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // (The stand-in serves the outside hosts under its own address.)
        assertTrue(shop.getDataString(), shop.getDataString().endsWith("/gardennest.example/seeds"));
    }
}
