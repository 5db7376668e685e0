package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import r6.q_2;

import s6.H_2;

/**
 * Converts profile params into a key-value map
 * that can be used to update CleverTap API profile
 *
 */
public final class ProfileParamsConverter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public final HashMap buildProfileMap(ProfileParams profileParams) {
        Intrinsics.f(profileParams, "profileParams");
        // All four MSG- keys take the same consent value, so they are always granted or refused
        // together, never separately.
        return H_2.j(q_2.a("MSG-email", profileParams.getConsent()), q_2.a("MSG-push", profileParams.getConsent()), q_2.a("MSG-sms", profileParams.getConsent()), q_2.a("MSG-push-all", profileParams.getConsent()), q_2.a("ad_id", profileParams.getAdId()), q_2.a("adserver_user_id", profileParams.getAdServerUserId()));
    }
}
