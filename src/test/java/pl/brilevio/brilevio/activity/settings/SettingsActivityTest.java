/*
 * Drives SettingsActivity and the screens it opens under Robolectric, and each test builds a fresh
 * activity with setup() and reads its views. What one instance stores, such as the notification
 * switches or the followed brands in ConfigStorage, is checked by building a second instance and
 * reading it back. The framework never starts a screen here: the test takes the next started
 * intent from the activity's shadow and, where the flow goes on, builds the target from that
 * intent itself.
 */
package pl.brilevio.brilevio.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.AdminNotificationsActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.storage.ConfigStorage;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * The settings screen keeps what the user switches, shows its rows (the city opens the picker),
 * mails the app's contact address, keeps in its promoted brands which brands the user follows,
 * and hides the admin screen behind its version text.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Runs before each test, so every SettingsActivity built below finds a stored city, whose name
     * the first test reads back from the user_name view.
     */
    @Before
    public void chooseCity() {
        DataStorage.getInstance(RuntimeEnvironment.getApplication()).setCity(new City(2, "Kraków", 50.0647, 19.945));
    }

    @Test
    public void switchedOffNotificationsStayOffWhenTheScreenOpensAgain() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CompoundButton sms = settings.findViewById(R.id.sms_notify);
        CompoundButton sound = settings.findViewById(R.id.notify_time);
        assertTrue(sms.isChecked());
        sms.performClick();
        sound.performClick();
        settings.finish();

        // A second instance keeps no view state from the first, so unchecked switches here can
        // come only from what the two clicks stored.
        Activity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((CompoundButton) reopened.findViewById(R.id.sms_notify)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.notify_time)).isChecked());
        assertEquals("Kraków", ((TextView) reopened.findViewById(R.id.user_name)).getText().toString());

        // Each row has room on the screen, and the city's row opens the city picker.
        shadowOf(Looper.getMainLooper()).idle();
        // The idle() above runs pending main-looper work so the toolbar and rows are laid out;
        // before it a row's height could still read zero.
        assertEquals("Settings", ((Toolbar) reopened.findViewById(R.id.toolbar)).getTitle().toString());
        for (int row : new int[] {R.id.item_location, R.id.notify_new, R.id.notify_time, R.id.sms_notify, R.id.brand_contact}) {
            assertTrue(reopened.findViewById(row).getHeight() > 0);
        }
        // The click only records an intent on the shadow; getNextStartedActivity takes it off that
        // queue, and no LocationActivity is built.
        reopened.findViewById(R.id.item_location).performClick();
        assertEquals(LocationActivity.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactOpensAMailToTheAppsAddress() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The contact row asks first in an AlertDialog, and only its positive button leads on;
        // idle() lets the resulting start run before the intent is read.
        settings.findViewById(R.id.brand_contact).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The scheme-specific part of a mailto URI is the bare address, so this compares the
        // recipient alone.
        assertEquals("contact@brilevio.example", mail.getData().getSchemeSpecificPart());
    }

    /** A promoted brand switched on shows on again when the screen reopens, and a second tap switches it off. */
    @Test
    public void aPromotedBrandChosenStaysChosenAndASecondTapUnfollowsIt() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The intent this row starts is kept and used for both instances built below, so they
        // differ only in what was stored between them.
        settings.findViewById(R.id.brand_item).performClick();
        Intent brandsIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(BrandsSettingsActivity.class.getName(), brandsIntent.getComponent().getClassName());

        press(brandSwitch(Robolectric.buildActivity(BrandsSettingsActivity.class, brandsIntent).setup().get(), "FreshMart"));
        assertTrue(ConfigStorage.getInstance(settings).getLikedBrands().contains(101L));

        Activity reopened = Robolectric.buildActivity(BrandsSettingsActivity.class, brandsIntent).setup().get();
        CompoundButton freshMart = brandSwitch(reopened, "FreshMart");
        // The fresh instance can show the switch on only from storage, and the second press must
        // both uncheck it and drop the id again.
        assertTrue(freshMart.isChecked());
        press(freshMart);
        assertFalse(freshMart.isChecked());
        assertFalse(ConfigStorage.getInstance(settings).getLikedBrands().contains(101L));
    }

    /** The brand's switch on the promoted-brands list, once the list has come and shows it. */
    private static CompoundButton brandSwitch(Activity brands, String name) throws InterruptedException {
        RecyclerView list = brands.findViewById(R.id.brands_list);
        // Polls up to 100 times, sleeping 100 ms and idling the main looper between passes, about
        // ten seconds in all, because the rows may arrive after setup. A row counts only when an
        // adapter is set, its switch is shown with exactly the name as text, and its top is above
        // the list's bottom edge; getChildAt covers only rows already laid out.
        for (int i = 0; i < 100; i++) {
            for (int j = 0; list.getAdapter() != null && j < list.getChildCount(); j++) {
                View row = list.getChildAt(j).findViewById(R.id.switch_view);
                if (row instanceof CompoundButton && row.isShown() && name.contentEquals(((CompoundButton) row).getText())
                        && list.getChildAt(j).getTop() < list.getHeight()) {
                    return (CompoundButton) row;
                }
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no switch for " + name + " on the promoted brands");
    }

    /** A user's tap: the switch is pressed while it toggles. */
    private static void press(CompoundButton button) {
        // The pressed state is set around performClick and cleared afterwards, so the switch
        // leaves this helper unpressed.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    @Test
    public void fiveTapsOnTheVersionOpenTheAdminNotifications() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Four taps must start nothing, since getNextStartedActivity returns null on an empty
        // queue; the fifth is the one that opens the admin screen.
        for (int i = 0; i < 4; i++) {
            settings.findViewById(R.id.version).performClick();
        }
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.version).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AdminNotificationsActivity.class.getName(), next.getComponent().getClassName());
        Activity admin = Robolectric.buildActivity(AdminNotificationsActivity.class, next).setup().get();
        // The admin screen is built from the started intent and must show a non-empty device id
        // once set up.
        assertFalse(((TextView) admin.findViewById(R.id.admin_device_id)).getText().toString().isEmpty());
    }
}
