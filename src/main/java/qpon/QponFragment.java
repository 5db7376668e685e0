/*
 * Shows one qpon from the local database. onCreate reads its id and the notification code from the
 * arguments. onCreateView inflates the layout and builds an OfferDetailFragment by hand inside
 * qpon_offer, and showQpon fills in the brand, cover, code and offer view. showQpon runs once the
 * view is created, after an OK result from a started screen, and when the host is asked to
 * refresh, so each of these reloads the qpon from FolderRepository. The embedded offer view gets
 * onPause from this fragment.
 */
package qpon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import app.di2.AppComponent;
import app.folder.data.FolderRepository;
import app.list.screen.FolderListHandler;
import app.notification.FragmentHost;
import app.offers.OfferLoadedEvent;
import items.FullItem;
import logging.AppLogger;
import offer.OfferDetailFragment;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.folder.FolderFilterParams;
import pl.brilevio.brilevio.model.provider.async.specific.base.params.BaseFilterParams;
import ui.ToolbarHelper;
import views.ViewUtils;

/**
 * The coupon screen of QponActivity: the qpon read from the local database by id, with its cover,
 * brand and, once the coupon was used, its code, over the offer's detail view (OfferDetailFragment,
 * shown unattached in this screen: title, description and the coupon's cell, whose button opens
 * the PIN entry). A result from a screen it started, or the cell asking to refresh, shows the qpon again.
 */
public class QponFragment extends Fragment {
    private static final String ARG_QPON_ID = "qponId";
    private static final String ARG_NOTIFY_CODE = "notifyCode";

    private long qponId;
    private String notifyCode;

    private ImageView coverView;
    private TextView brandView;
    private TextView codeView;
    private OfferDetailFragment offerView;

    /**
     * Both values go into the arguments bundle, so they are still there when the system recreates
     * the fragment.
     */
    public static QponFragment newInstance(long qponId, String notifyCode) {
        Bundle args = new Bundle();
        args.putLong(ARG_QPON_ID, qponId);
        args.putString(ARG_NOTIFY_CODE, notifyCode);
        QponFragment fragment = new QponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // A missing id reads as -1, and that id is then passed to the repository lookup.
        qponId = args.getLong(ARG_QPON_ID, -1);
        notifyCode = args.getString(ARG_NOTIFY_CODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_qpon, container, false);
        coverView = root.findViewById(R.id.qpon_cover);
        brandView = root.findViewById(R.id.qpon_brand);
        codeView = root.findViewById(R.id.qpon_code);
        ToolbarHelper.setupToolbar((AppCompatActivity) requireActivity(), root, null);
        AppComponent component = ((BrilevioApplication) requireActivity().getApplication()).getComponent();
        // The host hands the embedded offer view this fragment and a refresh that runs showQpon
        // again.
        FragmentHost host = new FragmentHost() {
            @Override
            public Fragment getFragment() {
                return QponFragment.this;
            }

            @Override
            public void refresh() {
                showQpon();
            }
        };
        // The offer view shares the app component's favorite state, likes counter and event bus.
        // Its folder handler builds filter params from the folder id with default filters.
        offerView = new OfferDetailFragment(requireContext(), host, component.getFavoriteStateManager(),
                component.getLikesCounter(), component.getEventBus(),
                new FolderListHandler(this, component.getFavoriteStateManager(), component.getBrowsingHistory(), component.getEventBus(),
                        folder -> new FolderFilterParams(folder.getId(), new BaseFilterParams.Builder().build())));
        ViewGroup offerContainer = root.findViewById(R.id.qpon_offer);
        // The offer view's layout comes from calling its onCreateView directly and is added to
        // qpon_offer, so it gets lifecycle calls only from this fragment.
        offerContainer.addView(offerView.onCreateView(inflater, offerContainer, savedInstanceState));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views were found in onCreateView, so showQpon can fill them now.
        showQpon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, and only while the view exists; a result that arrives after the
        // view is destroyed would otherwise be written into stale views.
        if (resultCode == Activity.RESULT_OK && getView() != null) {
            showQpon();
        }
    }

    /**
     * A qpon missing from the database is logged with its id and leaves the screen empty.
     */
    private void showQpon() {
        FullItem qpon;
        try {
            // The lookup is a direct call on the calling thread, and it throws when the id has no
            // qpon.
            qpon = FolderRepository.getInstance().getQponItem(qponId);
        } catch (MissingDataException e) {
            AppLogger.logErrorWithInfo(e, String.valueOf(qponId));
            return;
        }

        brandView.setText(qpon.getBrandName());
        // An empty URL leaves the cover view as it was.
        if (!TextUtils.isEmpty(qpon.getImageUrl())) {
            Picasso.get().load(qpon.getImageUrl()).into(coverView);
        }

        // The qpon's own code once it was used; the code a notification brought otherwise.
        String code = qpon.getOffer().getCode();
        if (TextUtils.isEmpty(code)) {
            code = notifyCode;
        }
        codeView.setText(code);
        // setText runs first, so even when both codes are empty and the view is hidden, it keeps
        // no earlier code.
        if (TextUtils.isEmpty(code)) {
            ViewUtils.hide(codeView);
        } else {
            ViewUtils.show(codeView);
        }
        // The offer view is redrawn from the freshly read qpon on every call.
        offerView.onLoaded(new OfferLoadedEvent(qpon, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The embedded offer view is not attached as a fragment, so its pause has to be forwarded
        // from here.
        offerView.onPause();
    }
}
