/*
 * Checks that when the referrer service reports a campaign link, the application's first start
 * launches FolderActivity with a folder built from the link's utm_content JSON, and marks the
 * referrer as handled in user preferences. The referrer is a static field that is set before the
 * main looper is idled, and @After resets it to organic.
 */
package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.activity.folder.FolderActivity;
import pl.brilevio.brilevio.util.deep.link.Folder;
import referrer.InstallReferrerServiceStandIn;

/** A first start after an install from a campaign link opens the campaign's screen. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @After
    public void organicAgain() {
        // The field is static and outlives this test, so it is put back to organic for the tests
        // that follow.
        InstallReferrerServiceStandIn.referrer = InstallReferrerServiceStandIn.ORGANIC;
    }

    @Test
    public void campaignLinkOpensItsFolderOnFirstStart() throws Exception {
        // The Play Store answers the first start's referrer query with the campaign's link.
        InstallReferrerServiceStandIn.referrer = URLEncoder.encode("utm_source=leaflet&utm_medium=qr&utm_content="
                + "{\"folderId\":-5,\"elements\":[{\"elementId\":401},{\"elementId\":402}]}", "utf-8");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FolderActivity.class.getName(), started.resolveActivity(app.getPackageManager()).getClassName());
        // Creates FolderActivity from the started intent so that its parcelled "folder" extra can
        // be read.
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, started).create().get();
        Folder campaign = folder.getIntent().getParcelableExtra("folder");
        assertEquals(Long.valueOf(-5), campaign.folderId);
        assertEquals(2, campaign.elements.size());
        assertTrue(((BrilevioApplication) app).getComponent().userPreferences().isInstallReferrerHandled());
    }
}
