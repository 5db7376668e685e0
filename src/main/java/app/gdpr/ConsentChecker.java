/*
 * Decides whether consent should be requested. All four conditions must hold; because &&
 * short-circuits, the GdprState reads are skipped once the session check fails.
 */
package app.gdpr;

import app.session.SessionManager2;

import pl.brilevio.brilevio.storage.GdprState;

public class ConsentChecker {

    private final GdprState settings;


    public ConsentChecker(GdprState settings) {
        this.settings = settings;
    }

    public boolean shouldRequestConsent() {
        return SessionManager2.isGoogleLoggedIn() &&
            settings.hasPendingConsent() &&
            !settings.shouldSendGdpr() &&
            !settings.isEnabled();
    }
}
