/*
 * Drives the city picker of a fresh install under Robolectric. A launcher MainActivity with no
 * stored city starts LocationActivity, and each test chooses a city in one of two ways: by a list
 * row after checking the search field, or by a simulated GPS fix after first refusing the
 * permission. Both then check, through assertMainTabsWith, that the picker finishes, caches the
 * city in DataStorage and starts a MainActivity that shows MainTabsFragment.
 * ShadowLocationServices swaps the Play services clients for dynamic proxies. The fused one
 * forwards update requests to LocationManager's GPS provider, so simulateLocation on the shadow
 * LocationManager reaches the activity's LocationCallback.
 */
package pl.brilevio.brilevio.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import adapters.ItemListAdapter;
import app.feed2.MainTabsFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.search.SearchInputView;
import pl.brilevio.brilevio.storage.DataStorage;

/**
 * A fresh install picks its city in LocationActivity, from the list (or finds it by typing) or from
 * a location fix, and lands on the main tabs with it. Play services' fused location can't be had here: a shadow of
 * LocationServices answers with clients over the platform LocationManager, which the test feeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationActivityTest.ShadowLocationServices.class)
public class LocationActivityTest {

    @Test
    public void typingFindsACityAndChoosingOneFromTheListSetsItOnTheMainTabs() throws Exception {
        LocationActivity picker = pickerOfAFreshInstall();
        RecyclerView list = picker.findViewById(R.id.recycler);
        // Both sections hold every city: four ranked, four by name, after two headers and the GPS row.
        assertEquals(11, ((ItemListAdapter) list.getAdapter()).getWrappedAdapter().getItemCount());

        // Typing in the search box lists the city it names; a name not in the list lists none.
        RecyclerView found = ((SearchInputView) picker.findViewById(R.id.search_input)).getRecycler();
        // The field has no left button here: nothing on this screen answers it.
        assertFalse(picker.findViewById(R.id.id_search_panel_binding_6).isShown());
        type(picker, "Poznań");
        assertEquals(0, found.getChildCount());
        // A lowercase part of the name still finds "Gdańsk", so the test expects matching to
        // ignore case and to take part of a name.
        type(picker, "gdań");
        assertEquals(1, found.getChildCount());
        assertTrue(rowNamed(found, "Gdańsk").isShown());

        // The row is in the main list, not the search results; rowNamed scrolls down until
        // Kraków's row has been laid out.
        rowNamed(list, "Kraków").performClick();

        assertMainTabsWith(picker, "Kraków");
    }

    @Test
    public void aRefusedPermissionIsSaidThenAFixOnceItIsGrantedSetsTheNearestCity() throws Exception {
        LocationActivity picker = pickerOfAFreshInstall();
        RecyclerView list = picker.findViewById(R.id.recycler);

        // Refused at the system's request, the permission is asked for again next time.
        rowNamed(list, picker.getString(R.string.use_current_location)).performClick();
        // Lets the click's dialog appear before it is read from ShadowDialog.
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Robolectric records the system request instead of showing it, so the test answers it
        // itself.
        PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        // The denial array must be as long as the requested permissions, one result per
        // permission.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        settle();
        assertEquals(picker.getString(R.string.error_granting_permissions), ShadowToast.getTextOfLatestToast());
        // A refusal leaves the user on the picker, free to choose a city from the list.
        assertFalse(picker.isFinishing());

        // Granted on the shadow application, the second click can go straight to location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Through the shadow's proxy, this click registers a listener on the GPS provider.
        rowNamed(list, picker.getString(R.string.use_current_location)).performClick();
        settle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates lie nearest Gdańsk among the four cities, so the activity is expected
        // to pick it.
        fix.setLatitude(54.35);   // Gdańsk
        fix.setLongitude(18.65);
        fix.setTime(System.currentTimeMillis());
        // Delivered to the proxy's listener on the Looper the activity passed; the listener wraps
        // the fix in a one-element LocationResult for the callback.
        shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();

        assertMainTabsWith(picker, "Gdańsk");
    }

    /**
     * The picker is built from the intent the launcher recorded, so any extras it carries reach
     * LocationActivity; settle lets its city list load.
     */
    private static LocationActivity pickerOfAFreshInstall() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toPicker = shadowOf(launcher).getNextStartedActivity();
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, toPicker).setup().get();
        settle();
        return picker;
    }

    /**
     * Checks run in the order of what happens: the picker closes, the city is cached, MainActivity
     * is started, and built from that intent and the cached city it shows the tabs.
     */
    private static void assertMainTabsWith(LocationActivity picker, String city) {
        assertTrue(picker.isFinishing());
        assertEquals(city, DataStorage.getInstance(picker).getCachedCity().getName());
        Intent toMain = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainTabsFragment);
    }

    /**
     * Sets the text on the SearchInputView's own EditText, then settles so the filtered results
     * are posted and laid out.
     */
    private static void type(LocationActivity picker, String text) throws InterruptedException {
        EditText input = ((SearchInputView) picker.findViewById(R.id.search_input)).getInput();
        input.setText(text);
        settle();
    }

    /** The row, scrolling the list down to it as a user would. */
    private static View rowNamed(RecyclerView list, String text) {
        // Each pass first looks among the rows laid out now, then scrolls one position further and
        // forces a layout at the same size, so new rows bind without waiting for a frame.
        // Scrolling to a row already on screen changes nothing, so for a row at position 9 the
        // early passes look at the same rows until a later scroll brings it in. If no pass finds
        // it, an AssertionError is thrown.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows name their text either R.id.name or R.id.label; name is tried first.
                TextView label = row.findViewById(R.id.name) != null ? row.findViewById(R.id.name) : row.findViewById(R.id.label);
                // contentEquals takes the CharSequence as it is, so styled text matches its plain
                // string.
                if (label != null && text.contentEquals(label.getText())) {
                    return row;
                }
            }
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        throw new AssertionError("No row " + text);
    }

    /**
     * Twenty rounds give about 2 s of real time, in which background threads can post back, and 2
     * s of looper time, in which posted and delayed main-thread work runs.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            // Frames (layout) come as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Play services' location clients, answered by the platform LocationManager (a device's GPS). */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        /**
         * Static and shared by every proxy this shadow hands out; it pairs each callback with the
         * listener made for it, so a later removal can find that listener.
         */
        private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        /**
         * Only two calls are acted on: the three-argument requestLocationUpdates whose second
         * argument is a LocationCallback, and removeLocationUpdates given a callback. Every call,
         * acted on or not, returns a completed Task with a null result.
         */
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        if (method.getName().equals("requestLocationUpdates") && args.length == 3
                                && args[1] instanceof LocationCallback) {
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = location -> callback.onLocationResult(
                                    LocationResult.create(Collections.singletonList(location)));
                            listeners.put(callback, listener);
                            // A minimum time of 0 and a minimum distance of 0 let every simulated
                            // fix through; args[2] is the caller's Looper, on which the listener
                            // runs.
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
                        } else if (method.getName().equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                            // remove yields null for a callback never registered or already
                            // removed; nothing is unregistered then.
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) {
                                manager.removeUpdates(listener);
                            }
                        }
                        return Tasks.forResult(null);
                    });
        }

        /**
         * Every call on this client answers with a completed Task with a null result.
         */
        @Implementation
        protected static SettingsClient getSettingsClient(android.app.Activity activity) {
            return (SettingsClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                    new Class<?>[] {SettingsClient.class}, (proxy, method, args) -> Tasks.forResult(null));
        }
    }
}
