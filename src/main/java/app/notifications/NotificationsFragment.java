/*
 * Screen that loads the notification list through a RequestLoader and a NotificationsPresenter,
 * and opens a notification when it is tapped. onCreateView builds the loader, whose source creates
 * a LinearListFragment wired back to this fragment, and attaches it to the container.
 * onActivityCreated then builds the presenter around that loader. Each resume starts a request
 * until a successful load sets loaded, and each pause cancels the running one; connection
 * callbacks arrive as Objects and are cast to a ConnectionException or a List.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.list.screen.LinearListFragment;
import app.catalog.QponDetail;
import nb.ConnectionContext;
import app.loading.RequestLoader;
import app.loading.RequestSource;
import app.support.ShakeEventHandler;

import java.util.List;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;

public class NotificationsFragment extends Fragment implements ConnectionContext, NotificationClickListener {

    private RequestLoader loader;

    private NotificationsPresenter presenter;

    /**
     * Set only in onItemsLoaded. A request cancelled by onPause leaves it false, so the next
     * onResume sends it again.
     */
    private boolean loaded;

    private void initLoader(final Bundle bundle) {
        loader = new RequestLoader(new RequestSource(getActivity()) {
            @Override
            public LinearListFragment create() {
                return new LinearListFragment(NotificationsFragment.this.getActivity(), bundle, NotificationsFragment.this);
            }
        });
    }

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onError2(Object object) {
        onError((ConnectionException) object);
    }

    @Override
    public void onSuccess2(Object object) {
        onItemsLoaded((List) object);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already created loader, which the fragment lifecycle runs
        // before onActivityCreated.
        presenter = new NotificationsPresenter(this, loader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ViewGroup parent = view.findViewById(R.id.container);
        initLoader(bundle);
        loader.attachTo(inflater, parent);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            presenter.execute(null, getString(R.string.notifications_ajax_url));
        }
    }

    @Override
    public void onNotificationClick(QponDetail detail) {
        // A new ShakeEventHandler is built for each click, using the fragment's current context.
        new ShakeEventHandler(getContext()).launchIntent(detail);
    }

    public void onItemsLoaded(List result) {
        loaded = true;
    }

    public void onError(ConnectionException exception) {
    }

}
