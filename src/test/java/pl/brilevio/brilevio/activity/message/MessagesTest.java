/*
 * Checks that pushed messages reach the messages screen. The test first opens the main screen with
 * Warszawa stored, then stores two messages through ShakeEventHandler.createAndStore. It goes from
 * the profile tab through its messages button, builds MessagesActivity from the intent that button
 * records, and expects a list of two whose texts are both visible. collectTexts walks the view
 * tree for shown TextViews. idle alternates real sleeps with draining the main looper, so
 * background loads can post back.
 */
package pl.brilevio.brilevio.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.ShakeEventHandler;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.DataStorage;

/** Messages pushes stored are listed, together, on the messages screen the profile menu opens. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void storedMessagesAreListedOnTheMessagesScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With a city stored, MainActivity opens its tabs rather than starting the city picker a
        // fresh install gets.
        DataStorage.getInstance(app).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // What a push with a message does (NotificationDispatcher).
        new ShakeEventHandler(app).createAndStore(new Intent(), "FreshMart", "Fresh fruit is back",
                "couponhub://coupon.app.couponhub.example/folder/501", false, false, 0, 0, null);
        new ShakeEventHandler(app).createAndStore(new Intent(), "VoltCity", "Tech week starts",
                "couponhub://coupon.app.couponhub.example/folder/502", false, false, 0, 0, null);

        main.findViewById(R.id.tab_profile).performClick();
        idle();
        main.findViewById(R.id.buttonMessages).performClick();
        // The shadow records the started intent without opening the screen, so the test builds
        // MessagesActivity from it.
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), messages.getComponent().getClassName());
        MessagesActivity screen = Robolectric.buildActivity(MessagesActivity.class, messages).setup().get();
        idle();

        RecyclerView list = screen.findViewById(R.id.content_container).findViewById(R.id.list);
        // Exactly the two stored here, so the list is expected to hold no other messages.
        assertEquals(2, list.getAdapter().getItemCount());
        // Both are on the screen at once.
        List<String> texts = new ArrayList<>();
        // The adapter count alone does not prove the rows are laid out; the texts are read from
        // the views themselves.
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("Fresh fruit is back"));
        assertTrue(texts.toString(), texts.contains("Tech week starts"));
    }

    /**
     * Depth first; isShown also checks every ancestor, so text under a hidden group is left out
     * even though the walk still enters it.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void idle() throws InterruptedException {
        // Forty rounds of 100 ms give background work about 4 s; idle runs only tasks already due
        // and does not move the looper's clock.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
