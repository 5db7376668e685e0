/*
 * Shows a container screen whose single button opens a shake dialog for that container. The
 * container id comes from the arguments, is read in onCreate and is used when the button is
 * pressed.
 */
package app.ui.feed;

import pl.brilevio.brilevio.R;
import hosts.FragmentHost;
import app.shake.ShakeDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ContainerDetailFragment extends Fragment {
    private long containerId;

    private void openContainer(View v) {
        // Narrows the stored long to the int that ShakeDialogFragment.show takes.
        ShakeDialogFragment.show(new FragmentHost(this), (int) this.containerId, 0);
    }

    public static ContainerDetailFragment newInstance(long containerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("container_id", containerId);
        ContainerDetailFragment fragment = new ContainerDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id that newInstance stored; Bundle.getLong gives 0 if the key is absent.
        this.containerId = getArguments().getLong("container_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_container_detail_fragment, container, false);
        view.findViewById(R.id.id_container_detail_fragment).setOnClickListener(v -> openContainer(v));
        return view;
    }
}
