/*
 * Extracts a campaign folder from an install referrer string and opens it as a deep link.
 * handleReferrer URL-decodes the referrer and picks the utm_content parameter. trackCampaignParams
 * reads the text after its '=' as a JSON Folder, which openCampaignFolder turns into a deep-link
 * intent.
 */
package app.install;

import textutil.Splitter;
import kotlin.text.StringsKt;

import android.app.Application;
import android.content.Intent;

import java.util.Objects;

import app.deeplink.DeepLinkParser;
import app.deeplink.FolderDeepLinks;
import pl.brilevio.brilevio.util.deep.link.Folder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;

public final class InstallReferrerDeeplinkHandler {
    public static final Companion companion = new Companion();
    private final Application application;

    public InstallReferrerDeeplinkHandler(Application application) {
        this.application = application;
    }

    /**
     * With fewer than two parts (no '=') nothing happens. Malformed JSON, or JSON that yields null
     * and trips requireNonNull, is swallowed. So is any failure while opening the folder, so a bad
     * campaign value leaves the app as it was.
     */
    private final void trackCampaignParams(String str) {
        List<String> parts = new Splitter("=").split(str, 2);
        if (parts.size() >= 2) {
            Gson gson = new GsonBuilder().create();
            try {
                openCampaignFolder(Objects.requireNonNull(gson.fromJson(parts.get(1), Folder.class)));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The campaign's folder opens as a folder deep link, in a new task since the application starts it.
     */
    private void openCampaignFolder(Folder folder) {
        Intent intent = DeepLinkParser.resolveDeepLink(application, FolderDeepLinks.toUrl(folder));
        if (intent != null) {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public final void handleReferrer(String referrers) {
        Object next;
        String decode;
        try {
            // utf-8 is a charset every Java platform must support, so this catch is not expected
            // to run; sneakyThrow rethrows the exception unchecked.
            decode = URLDecoder.decode(referrers, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // Example: a=1&utm_content={...}&b=2 splits into three parts, and the loop stops at the
        // second. The test is a case-sensitive prefix match, so utm_contentX would match too. With
        // no match, next stays null and nothing happens.
        Iterator<String> it = new Splitter("&").split(decode, 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (StringsKt.startsWith((String) next, "utm_content", false)) {
                break;
            }
        }
        if (((String) next) != null) {
            trackCampaignParams((String) next);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
