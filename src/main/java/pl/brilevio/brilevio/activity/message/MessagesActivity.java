/*
 * Screen that shows a NotificationsFragment under a toolbar titled with the messages string;
 * launch starts it from any Context.
 */
package pl.brilevio.brilevio.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.notifications.NotificationsFragment;

import base.BaseActivity;

import pl.brilevio.brilevio.R;

import util.FragmentHelper;

import ui.ToolbarHelper;

public class MessagesActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MessagesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        ToolbarHelper.setupToolbar(this, getString(R.string.cm_messages));

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the fragment that was already added, so adding it again would stack a
        // duplicate.
        if(savedInstanceState == null) {
            FragmentHelper.addFragment(this, R.id.content_container, NotificationsFragment.newInstance());
        }
    }
}
