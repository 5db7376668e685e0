/*
 * Shows a single button that opens QponActivity for a coupon id and code passed in as arguments.
 * newInstance stores both in the argument bundle and onCreate reads them back into fields.
 * onCreateView wires the button to launch the activity through PendingIntentBuilder. The view
 * binding is held only between onCreateView and onDestroyView.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.ButtonRowBinding;
import navigation.PendingIntentBuilder;
import pl.brilevio.brilevio.activity.qpon.QponActivity;

public class QponDetailFragment extends Fragment
{
    private ButtonRowBinding binding;

    protected long qponId;
    protected String code;

    private void onDetailsClick(View view)
    {
        Intent intent = QponActivity.createIntent(requireContext(),
                qponId, null, code);
        PendingIntentBuilder
                .from(requireActivity(), intent).launch();
    }

    public static QponDetailFragment newInstance(long qponId, String code)
    {
        Bundle args = new Bundle();
        args.putLong("ARG_QPON_ID", qponId);
        args.putString("ARG_CODE", code);
        QponDetailFragment fragment = new QponDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance, and the keys must match the ones used there.
        qponId = getArguments().getLong("ARG_QPON_ID");
        code = getArguments().getString("ARG_CODE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        binding = ButtonRowBinding.inflate(inflater, container, false);
        binding.actionButton.setOnClickListener(this::onDetailsClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be garbage collected while the fragment
        // itself is kept, for example on the back stack.
        binding = null;
    }
}
