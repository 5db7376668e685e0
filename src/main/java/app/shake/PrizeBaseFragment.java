/*
 * Base for prize screens: on creation it reads the prize and action id from its arguments and
 * records that a prize was won recently. Once the activity exists, it injects dependencies, posts
 * a PrizeWonEvent for the action and loads the header and main images. Subclasses must assign
 * headerImage and mainImage in onCreateView, because Android runs onCreateView before
 * onActivityCreated and loadImages reads both fields.
 */
package app.shake;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import events.EventBus;
import events.PrizeWonEvent;
import app.utils.ImageLoader;
import pl.brilevio.api.data.shake.PrizeResponse;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.DataStorage;

public class PrizeBaseFragment extends Fragment  {

    /**
     * Package-private so FragmentPresenterInjector in the same package can assign it; post in
     * onActivityCreated needs it set by the injection call just before.
     */
    EventBus presenter;
    protected int actionId;
    protected PrizeResponse prizeResponse;

    protected ImageView headerImage;
    protected ImageView mainImage;

    private void readArguments() {
        // Keys must match those the subclasses' newInstance writes; a missing action id reads as
        // 0.
        this.actionId = getArguments().getInt("KEY_PRIZE_ACTION_ID");
        this.prizeResponse = getArguments().getParcelable("KEY_PRIZE_RESPONSE");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        presenter.post(new PrizeWonEvent(actionId));
        loadImages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Runs on every onCreate, including recreation after a configuration change.
        DataStorage.getInstance(getContext()).setWonPrizeRecently(true);
    }

    private void loadImages() {
        ImageLoader.load(headerImage, prizeResponse.getPrize().getHeaderImageUrl());
        ImageLoader.load(mainImage, prizeResponse.getPrize().getMainImage());
    }
}
