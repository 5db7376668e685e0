/*
 * Keeps WelcomeFragment's behaviour but replaces its view with the fragment_placeholder layout.
 * newInstance takes no arguments.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.onboarding.WelcomeFragment;
import pl.brilevio.brilevio.R;

public class PlaceholderFragment extends WelcomeFragment
{
    public static PlaceholderFragment newInstance()
    {
        return new PlaceholderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Passing false for attachToRoot lets the fragment manager attach the view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_placeholder,
                container, false);
    }
}
