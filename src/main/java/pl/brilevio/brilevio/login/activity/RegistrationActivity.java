/*
 * Registration screen that inflates its layout through a view binding, sets up the toolbar and
 * subtitle, and hosts LoginFragment in content_view on first creation. start launches it for a
 * result with request code 21520. EmailLoginActivity checks that code to close itself after a
 * successful registration.
 */
package pl.brilevio.brilevio.login.activity;

import pl.brilevio.brilevio.R;
import base.BaseActivity;
import ui.ToolbarHelper;

import util.FragmentHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.PhotoItemBinding;

import pl.brilevio.brilevio.login.fragment.LoginFragment;

public class RegistrationActivity extends BaseActivity {

    private PhotoItemBinding binding;

    private void initViews() {
        ToolbarHelper.setupToolbar(this);

        binding.overlay.subtitleText.setText(R.string.email_login_activity_text_2);
    }

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RegistrationActivity.class),
                21520);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be assigned before initViews, which reads its overlay subtitle view.
        binding = PhotoItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        // LoginFragment is added only when there is no saved state, which avoids a second copy
        // after recreation.
        if (savedInstanceState == null)
            FragmentHelper.addFragment(this, R.id.content_view, LoginFragment.newInstance());
    }
}
