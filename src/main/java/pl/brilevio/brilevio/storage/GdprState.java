package pl.brilevio.brilevio.storage;

/**
 * Reports GDPR state, including whether consent should be sent now.
 */
public interface GdprState {
   boolean isEnabled();

   Long getUserId();

   boolean hasPendingConsent();

   boolean shouldSendGdpr();
}
