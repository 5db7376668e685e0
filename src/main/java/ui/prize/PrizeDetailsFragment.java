/*
 * Shows one FeedPrize, passed in as an argument, inside a lockable bottom sheet with a header.
 * onCreate reads the prize. onCreateView inflates the layout, gets the event bus injected and
 * builds the view model and holders. onActivityCreated depends on both: it binds every prize
 * field, posts a PrizeEvent with the expiry and wires up the sheet. The sheet starts expanded and
 * collapses to the home tab height, and its footer view rotates with the slide and toggles the
 * sheet when clicked.
 */
package ui.prize;

import ui.ToolbarHelper;
import views.ViewUtils;
import app.util.MarginInsetsListener;
import events.EventBus;
import holders.ButtonViewHolder;
import holders.ContainerHolder;
import offer.PrizeViewModel;
import messages.PrizeEvent;
import sheet.HeaderLayoutListener;
import sheet.SheetToggleListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.model.data.feed.content.FeedPrize;
import pl.brilevio.brilevio.view.LockableBottomSheetBehavior;

public class PrizeDetailsFragment extends Fragment {
    /**
     * Set by PrizeRepositoryInjector during the injection in onCreateView.
     */
    EventBus prizeRepository;
    protected PrizeViewModel prizeViewModel;
    private FeedPrize prize;
    private LockableBottomSheetBehavior bottomSheetBehavior;
    private ContainerHolder prizeHeaderHolder;
    private HeaderLayoutListener headerLayoutListener;
    private ButtonViewHolder prizeDetailsHolder;

    /**
     * Lets the anonymous bottom sheet callback reach the header holder.
     */
    static ContainerHolder getHeaderHolder(PrizeDetailsFragment fragment) {
        return fragment.prizeHeaderHolder;
    }

    public static PrizeDetailsFragment newInstance(FeedPrize prize) {
        Bundle args = new Bundle();
        // onCreate reads the prize back under this same key; a fragment created without this
        // method has no arguments to read.
        args.putParcelable("extra_prize", prize);
        PrizeDetailsFragment fragment = new PrizeDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.prizeRepository.post(new PrizeEvent(this.prize.getExpiry()));
        this.prizeViewModel.bindImage(this.getContext(), this.prize.getImage());
        this.prizeViewModel.bindTitle(this.prize.getTitle());
        this.prizeViewModel.bindPreferredImage(this.prize.getPreferredImage());
        this.prizeViewModel.setupStaticViews();
        this.prizeViewModel.bindDescription(this.prize.getDescription());
        this.prizeViewModel.bindCode(this.prize.getCode());
        this.prizeViewModel.bindStartDate(this.prize.getStartDate());
        ViewUtils.updateVisibility(this.prizeViewModel.getTitleView(), this.prizeViewModel.getDescriptionView(), this.prizeViewModel.getCodeView(), this.prizeViewModel.getDateView());
        ButtonViewHolder prizeDetailsHolder = this.prizeDetailsHolder;
        prizeDetailsHolder.bindDescription(this.prize.getUrl());
        // puts a space between every character of the label
        prizeDetailsHolder.bindLinks(this.prize.getLabel().replaceAll("", " "));
        HeaderLayoutListener listener = new HeaderLayoutListener(this.getContext(), this.prizeHeaderHolder, this.prizeViewModel.getHeaderImage());
        this.headerLayoutListener = listener;
        this.prizeHeaderHolder.getAnimatedContainer().addOnLayoutChangeListener(listener);
        this.bottomSheetBehavior = LockableBottomSheetBehavior.getBehavior(this.prizeHeaderHolder.getCardContainer());
        int footerHeight = this.getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.home_tab_height);
        // The peek height equals the home tab height, so the collapsed sheet shows exactly that
        // much.
        this.bottomSheetBehavior.setPeekHeight(footerHeight);
        this.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                // The footer turns in step with the slide: offset 0 gives 0 degrees, 0.5 gives 90
                // and 1 gives 180.
                PrizeDetailsFragment.getHeaderHolder(PrizeDetailsFragment.this).getFooterView().setRotation(slideOffset * 180.0F);
            }

            @Override
            public void onStateChanged(View view, int newState) {
            }
        });

        this.prizeHeaderHolder.getFooterView()
                .setOnClickListener(new SheetToggleListener(this.bottomSheetBehavior));
        // 3 is BottomSheetBehavior's expanded state, so the sheet opens fully once the callback
        // and the toggle are in place.
        this.bottomSheetBehavior.setState(3);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.prize = this.getArguments().getParcelable("extra_prize");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup rootView = (ViewGroup) layoutInflater
                .inflate(R.layout.fragment_prize_details, viewGroup, false);
        ((BrilevioApplication) requireActivity().getApplication())
                .getAppComponent()
                .injectPrizeDetailsFragment(this);
        this.prizeViewModel = new PrizeViewModel(rootView);
        this.prizeHeaderHolder = new ContainerHolder(rootView);

        // Window insets are applied as margins on the toolbar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView.findViewById(R.id.root_container), new MarginInsetsListener(new View[]{this.prizeViewModel.getToolbar()}));
        ToolbarHelper.setupToolbar((androidx.appcompat.app.AppCompatActivity) this.getActivity(), this.prizeViewModel.getToolbar(), true, false);
        View contentView = layoutInflater
                .inflate(R.layout.include_prize_details, this.prizeHeaderHolder.getAnimatedContainer(), true);
        this.prizeDetailsHolder = new ButtonViewHolder(contentView);
        ViewUtils.hide(this.prizeDetailsHolder.button);
        // The holder starts with its button hidden and in the loading state.
        this.prizeDetailsHolder.showLoading();
        return rootView;
    }
}
