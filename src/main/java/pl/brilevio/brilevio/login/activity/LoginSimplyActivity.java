/*
 * Host for the login choice screen. It is started for a result under request code 21522, either
 * through a ResultStarter or from a fragment. onCreate sets LoginChoiceFragment only on first
 * creation and leaves restored fragments in place.
 */
package pl.brilevio.brilevio.login.activity;

import base.BaseActivity;

import util.FragmentHelper;

import navigation.FragmentStarter;
import navigation.ResultStarter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import pl.brilevio.brilevio.login.fragment.LoginChoiceFragment;

public class LoginSimplyActivity extends BaseActivity {

    public static void startForResult(ResultStarter starter) {
        Intent intent = new Intent(starter.getContext(), LoginSimplyActivity.class);
        starter.startActivityForResult(intent, 21522);
    }

    public static void startForResultFromFragment(Fragment fragment) {
        startForResult(new FragmentStarter(fragment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When savedInstanceState is not null, the fragment restored by the framework is kept
        // instead of being set again.
        if (savedInstanceState == null)
            FragmentHelper.setFragment(this, LoginChoiceFragment.newInstance());

    }
}
