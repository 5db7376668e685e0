/*
 * Builds intent factories over one ActivityResolver that wraps the context's PackageManager. Three
 * of them are ActivityIntentFactory instances that differ only in their action string, and one is
 * a ClassIntentFactory that targets NewspapersActivity directly.
 */
package app.di3;

import android.content.Context;
import android.content.Intent;

import app.intent.ActivityIntentFactory;
import app.intent.ActivityResolver;
import app.intent.ClassIntentFactory;
import app.intent.IntentFactory;
import pl.brilevio.brilevio.activity.newspaper.NewspapersActivity;

public class NavigationModule {

    public ActivityResolver providePackageManagerWrapper(Context context) {
        return new ActivityResolver(context.getPackageManager());
    }

    public IntentFactory provideViewIntentFactory(ActivityResolver pm) {
        return new ActivityIntentFactory(pm, "android.intent.action.VIEW");
    }

    public IntentFactory provideDeepLinkIntentFactory(ActivityResolver pm) {
        return new ActivityIntentFactory(pm, "pl.brilevio.DEEP_LINK");
    }

    public IntentFactory provideWwwIntentFactory(ActivityResolver pm) {
        return new ActivityIntentFactory(pm, "pl.brilevio.WWW");
    }


    public IntentFactory provideNewspapersIntentFactory(ActivityResolver activityResolver) {
        // FLAG_ACTIVITY_SINGLE_TOP makes Android reuse a NewspapersActivity already on top of the
        // task and deliver the intent to it, instead of stacking a second copy.
        int[] flags = new int[]{Intent.FLAG_ACTIVITY_SINGLE_TOP};
        return new ClassIntentFactory(activityResolver, NewspapersActivity.class, "pl.brilevio.DEEP_LINK", flags);
    }

}
