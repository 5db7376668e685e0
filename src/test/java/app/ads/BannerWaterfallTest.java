package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.banner.EmptyBannerAdListener;
import adserver.AdServerStandIn;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;

/**
 * The leaflet reader's banner: the waterfall shows the own ad server's banner (HTML in a WebView)
 * and its tracking URLs reach the ad server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BannerWaterfallTest.RenderingWebView.class, BannerWaterfallTest.AdNetworkView.class},
        instrumentedPackages = "com.google.android.gms.ads.doubleclick")
public class BannerWaterfallTest {

    @Test
    public void readerShowsTheAdServersBannerAndItsTrackingReachesTheServer() throws Exception {
        NewspapersActivity activity = openLeaflet(301L);
        AdServerStandIn adServer = AdServerStandIn.running();
        ViewGroup root = activity.findViewById(R.id.rootView);
        idleUntil(() -> root.getChildAt(root.getChildCount() - 1) instanceof WebView);

        WebView banner = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner has its own place under the pages: the leaflet's pages are still shown.
        ViewPager pages = activity.findViewById(R.id.pager);
        assertTrue(pages.isShown());
        assertTrue(pages.getChildCount() > 0);
        String html = shadowOf(banner).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("banner-301.png"));
        assertTrue(adServer.trackingHits().contains(origin(adServer) + "/track/view/banner-301"));

        // The user taps the banner: the ad's link leaves the WebView for the phone's browser,
        // which opens it.
        String link = firstMatch(html, "<a href=\"([^\"]+)\"");
        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, link));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        HttpURLConnection browser = (HttpURLConnection) new URL(opened.getDataString()).openConnection();
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        assertEquals("https://freshmart.example/weekly", browser.getHeaderField("Location"));
        assertTrue(adServer.trackingHits().contains(origin(adServer) + "/track/click/banner-301"));
    }

    @Test
    public void withoutAnOwnAdTheWaterfallMovesOnToAdManager() throws Exception {
        NewspapersActivity activity = openLeaflet(302L);
        idleUntil(() -> AdNetworkView.lastLoaded != null);

        // The own server has no banner for this leaflet: the next loader asked Ad Manager.
        PublisherAdView adManagerView = AdNetworkView.lastLoaded;
        assertEquals(activity.getString(R.string.bannerNewspaperId), adManagerView.getAdUnitId());
        // The ad network can't be had; it answers "no fill", and the waterfall moves past it.
        adManagerView.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adManagerView.getAdListener() instanceof EmptyBannerAdListener);
        ViewGroup root = activity.findViewById(R.id.rootView);
        assertEquals(0, root.getChildCount());
        assertTrue(activity.findViewById(R.id.pager).isShown());
    }

    private static NewspapersActivity openLeaflet(long id) throws Exception {
        new throttle.Throttle().waitFor(true);
        // A phone has a browser for web links.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewspapersActivity.class)
                .putExtra("newspaperId", id);
        return Robolectric.buildActivity(NewspapersActivity.class, intent).setup().get();
    }

    /** The leaflet, the inserts and the banner load in the background and post back. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String origin(AdServerStandIn adServer) {
        return adServer.baseUrl().substring(0, adServer.baseUrl().length() - AdServerStandIn.API_PREFIX.length());
    }

    private static String firstMatch(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /**
     * Plays the browser engine Robolectric's WebView lacks: loading an HTML page fetches its
     * images over HTTP, then the page finishes loading (the client's callbacks run).
     */
    @Implements(WebView.class)
    public static class RenderingWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            Matcher images = Pattern.compile("<img src=\"([^\"]+)\"").matcher(data);
            while (images.find()) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(images.group(1).replace("&amp;", "&")).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** Keeps the Ad Manager view whose load the SDK was asked for, so the test can answer for the network. */
    @Implements(value = PublisherAdView.class, isInAndroidSdk = false)
    public static class AdNetworkView extends ShadowViewGroup {
        static PublisherAdView lastLoaded;
        @RealObject
        private PublisherAdView real;

        @Implementation
        protected void loadAd(PublisherAdRequest request) {
            lastLoaded = real;
            reflector(PublisherAdViewReflector.class, real).loadAd(request);
        }
    }

    @ForType(PublisherAdView.class)
    interface PublisherAdViewReflector {
        @Direct
        void loadAd(PublisherAdRequest request);
    }
}
