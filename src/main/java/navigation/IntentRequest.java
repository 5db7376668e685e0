package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * An activity start with an optional source view: from an activity, the new screen opens with a
 * shared-element transition on that view (or grows out of it when the view has no transition
 * name); otherwise it is a plain start.
 */
public class IntentRequest {

    private final Context context;
    private final Intent intent;
    private View sourceView;

    public IntentRequest(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public IntentRequest withSharedElement(View view) {
        this.sourceView = view;
        return this;
    }

    public IntentRequest withTransition(View view) {
        return withSharedElement(view);
    }

    public IntentRequest withTransitionView(View view) {
        return withSharedElement(view);
    }

    public IntentRequest withSourceView(View view) {
        return withSharedElement(view);
    }

    public IntentRequest transition(View view) {
        return withSharedElement(view);
    }

    public Intent getIntent() {
        return intent;
    }

    public void start() {
        Bundle options = null;
        if (sourceView != null && context instanceof Activity) {
            String transitionName = ViewCompat.getTransitionName(sourceView);
            ActivityOptionsCompat compat = transitionName != null
                    ? ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, sourceView, transitionName)
                    : ActivityOptionsCompat.makeScaleUpAnimation(sourceView, 0, 0, sourceView.getWidth(), sourceView.getHeight());
            options = compat.toBundle();
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextCompat.startActivity(context, intent, options);
    }
}
