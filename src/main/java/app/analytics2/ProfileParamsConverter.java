/*
 * Turns ProfileParams into the map pushed to a CleverTap profile: one consent value under four
 * MSG- keys, plus values under ad_id and adserver_user_id.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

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
        Intrinsics.checkNotNullParameter(profileParams, "profileParams");
        // The same consent value fills all four MSG- keys, so those entries can never differ; each
        // call builds a new HashMap.
        return MapsKt.hashMapOf(TuplesKt.to("MSG-email", profileParams.getConsent()), TuplesKt.to("MSG-push", profileParams.getConsent()), TuplesKt.to("MSG-sms", profileParams.getConsent()), TuplesKt.to("MSG-push-all", profileParams.getConsent()), TuplesKt.to("ad_id", profileParams.getAdId()), TuplesKt.to("adserver_user_id", profileParams.getAdServerUserId()));
    }
}
