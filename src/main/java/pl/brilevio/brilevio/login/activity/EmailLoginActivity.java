/*
 * Screen for signing in with email. It shows a toolbar with a title and a link to registration,
 * and hosts EmailLoginFragment in content_view. Registration is started for a result. When it
 * returns RESULT_OK, this activity also sets RESULT_OK and finishes, so a caller that used
 * startForResult receives the success.
 */
package pl.brilevio.brilevio.login.activity;

import pl.brilevio.brilevio.R;
import base.BaseActivity;
import ui.ToolbarHelper;

import util.FragmentHelper;

import navigation.FragmentStarter;
import navigation.ResultStarter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import pl.brilevio.brilevio.login.fragment.EmailLoginFragment;

public class EmailLoginActivity extends BaseActivity {

    private TextView titleView;
    private TextView registerLink;

    private void initViews() {
        ToolbarHelper.setupToolbar(this);

        // titleView and registerLink are looked up in onCreate before this runs. Calling initViews
        // earlier would throw on null views.
        titleView.setText(R.string.email_login_activity_text);
        registerLink.setText(R.string.email_login_activity_text_2);
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistrationActivity.start(EmailLoginActivity.this);
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EmailLoginActivity.class));
    }

    public static void startForResult(ResultStarter starter) {
        Intent intent = new Intent(starter.getContext(), EmailLoginActivity.class);
        // Request code 21522 is also used by LoginSimplyActivity.startForResult, so a caller
        // cannot tell the two screens apart by code alone.
        starter.startActivityForResult(intent, 21522);
    }

    public static void startForResultFromFragment(Fragment fragment) {
        // Same as startForResult, with the fragment wrapped as the starter.
        startForResult(new FragmentStarter(fragment));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 21520 is the request code used by RegistrationActivity.start
        if (requestCode == 21520 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_photo_item_binding);

        titleView = findViewById(R.id.id_toolbar_text_binding);
        registerLink = findViewById(R.id.id_toolbar_text_binding_2);

        initViews();

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null)
            FragmentHelper.addFragment(this, R.id.content_view, EmailLoginFragment.newInstance());
    }
}
