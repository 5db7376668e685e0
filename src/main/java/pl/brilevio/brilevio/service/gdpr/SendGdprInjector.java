/*
 * Assigns the syncer straight into the package-private field of SendGdprIntentService, which this
 * class shares a package with.
 */
package pl.brilevio.brilevio.service.gdpr;

import app.gdpr.GdprConsentSyncer;

public abstract class SendGdprInjector {
   public static void injectGdprSyncer(SendGdprIntentService service, GdprConsentSyncer gdprSyncer) {
      service.gdprSyncer = gdprSyncer;
   }
}
