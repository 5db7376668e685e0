/*
 * Abstract base for the profile menu screens, holding the balance display and the menu navigation.
 * onCreate injects an event bus and a folder repository through the application component. Each
 * onResume zips two repository sources into a LongRange and applies it on the main thread. The
 * range's end drives the balance text, and its start drives the icon and whether messages can
 * open. onViewCreated looks up the views and attaches click handlers only to those present in the
 * subclass layout. onStart narrows the button weights on narrow screens after layout.
 * Subscriptions are disposed in onDestroy.
 */
package app.profile;

import app.util.ExternalLinkOpener;

import views.ViewUtils;

import events.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.folder.data.FolderRepository;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.feedback.rate_us.RateUsActivity;
import pl.brilevio.brilevio.activity.history.BrowseHistoryActivity;
import pl.brilevio.brilevio.activity.message.MessagesActivity;
import pl.brilevio.brilevio.activity.profile.WriteToUsActivity;
import pl.brilevio.brilevio.activity.settings.SettingsActivity;

import app.ui.snackbar.Snackbars;

import app.analytics.events.OpenBrowseHistoryEvent;
import app.analytics.events.OpenRateUsEvent;
import app.analytics.events.OpenWriteToUsEvent;

public abstract class ProfileMenuFragment extends Fragment {
  /**
   * Package-private so the injector can set these fields; both are null until onCreate runs the
   * injection.
   */
  EventBus eventBus;
  FolderRepository profileRepository;

  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  /**
   * Stays null until the first zipped emission arrives, which openMessages checks before reading
   * it.
   */
  private LongRange balance;
  private TextView balanceText;
  private ViewGroup rootLayout;

  private ImageView balanceIcon;
  private View profileHeader;
  private ViewGroup balanceContainer;
  private View messagesButton;
  private View settingsButton;
  private View historyButton;

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A snackbar appears only for these two request codes with a successful result; other codes or
    // cancelled results are ignored.
    if ((requestCode == 331 || requestCode == 332)
      && resultCode == Activity.RESULT_OK) {
      showSnackbar();
    }
  }

  /**
   * Injection happens here, before any view is created, so click handlers and subclasses can use
   * eventBus and profileRepository.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((BrilevioApplication) requireActivity().getApplication()).getAppComponent().injectProfileMenu(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Dispose in onDestroy rather than onPause, so emissions can still reach setBalance while the
    // fragment is paused.
    disposables.dispose();
  }

  @Override public void onResume() {
    super.onResume();
    // Every resume adds a new subscription to the same composite, and they are all disposed
    // together in onDestroy.
    subscribeToBalance();
  }

  private void subscribeToBalance() {
    // zipWith pairs the first item of each source: getSettings supplies start and loadSettings
    // supplies end. For example, 5 and 12 give LongRange(5, 12). Work runs on the io scheduler and
    // results arrive on the main thread, where the views are touched. Errors are swallowed,
    // leaving the previous balance in place.
    disposables.add(profileRepository.getSettings()
      .zipWith(profileRepository.loadSettings(),
        (first, second) -> new LongRange((Long) first, (Long) second))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(range -> setBalance((LongRange) range), error -> { })
    );
  }

  /**
   * Any positive value gives the active icon; zero and negative values give the grey one.
   */
  private int getBalanceIcon(long balance) {
    return (balance > 0) ? R.drawable.icon_sworthy_active : R.drawable.icon_sworthy_grey;
  }

  @Override public void onStart() {
    super.onStart();
    configureLayoutWeights();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    profileHeader = view.findViewById(R.id.menuProfileHeader);
    balanceContainer = view.findViewById(R.id.balanceContainer);
    balanceIcon = view.findViewById(R.id.balanceIcon);
    messagesButton = view.findViewById(R.id.buttonMessages);
    settingsButton = view.findViewById(R.id.buttonSettings);
    historyButton = view.findViewById(R.id.buttonHistory);
    balanceText = view.findViewById(R.id.balance);
    rootLayout = view.findViewById(R.id.profileMenuContainer);

    // Each lookup is null-checked because layouts without these items are allowed, and such items
    // simply get no handler.
    View settings = view.findViewById(R.id.settingsLayout);
    if (settings != null) {
      settings.setOnClickListener(this::onSettingsClick);
    }
    View writeToUs = view.findViewById(R.id.writeToUsLayout);
    if (writeToUs != null) {
      writeToUs.setOnClickListener(this::onWriteToUsClick);
    }
    View dataCenter = view.findViewById(R.id.dataCenterLayout);
    if (dataCenter != null) {
      dataCenter.setOnClickListener(this::onDataCenterClick);
    }
    View rateUs = view.findViewById(R.id.rateUsLayout);
    if (rateUs != null) {
      rateUs.setOnClickListener(this::onRateUsClick);
    }

    if (historyButton != null) {
      historyButton.setOnClickListener(this::onBrowseHistoryClick);
    }
    if (messagesButton != null) {
      messagesButton.setOnClickListener(this::onMessagesClick);
    }
  }

  private void setBalance(LongRange balance) {
    this.balance = balance;
    updateBalanceView();
  }

  private void onSettingsClick(View v) {
    openSettings();
  }

  private void onWriteToUsClick(View v) {
    openWriteToUs();
  }

  private void onDataCenterClick(View v) {
    openDataCenter();
  }

  private void onRateUsClick(View v) {
    openRateUs();
  }

  private void onBrowseHistoryClick(View v) {
    openBrowseHistory();
  }

  private void onMessagesClick(View v) {
    openMessages();
  }

  private void openBrowseHistory() {
    BrowseHistoryActivity.start(getContext());
    eventBus.send(new OpenBrowseHistoryEvent());
  }

  private void openMessages() {
    // Requires a loaded balance with a positive start. Before the first emission, or with start of
    // 0, it shows a toast instead of opening messages.
    if (this.balance != null && balance.getStart() > 0) {
      MessagesActivity.launch(requireContext());
    } else {
      Toast.makeText(requireContext(), R.string.messages_abonament_needed, Toast.LENGTH_SHORT)
        .show();
    }
  }

  private void openRateUs() {
    RateUsActivity.start(this, 0);
    eventBus.send(new OpenRateUsEvent());
  }

  private void openDataCenter() {
    ExternalLinkOpener.open(getContext(), "https://www.shop.example/centrum-danych");
  }

  private void openSettings() {
    SettingsActivity.open(getContext());
  }

  private void openWriteToUs() {
    WriteToUsActivity.start(this);
    eventBus.send(new OpenWriteToUsEvent());
  }

  private void showPositiveBalance() {
    ViewUtils.show(balanceText);
    balanceIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_sworthy));
    // Displays the end value, which updateBalanceView has already checked to be positive.
    balanceText.setText(Long.toString(balance.getEnd()));
  }

  private void showZeroBalance() {
    ViewUtils.hide(balanceText);
    // The icon here depends on start, not end. LongRange(3, 0) hides the text but shows the active
    // icon, while LongRange(0, 0) shows the grey one.
    balanceIcon.setImageDrawable(
      ContextCompat.getDrawable(requireContext(), getBalanceIcon(balance.getStart())));
  }

  private void setViewWeight(int weight, View view) {
    // The cast assumes the view sits directly in a LinearLayout; other parents' layout params
    // would throw ClassCastException.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.weight = weight;
    view.setLayoutParams(params);
  }

  private void setViewsWeight(int weight, View... view) {
    for (View v : view) {
      setViewWeight(weight, v);
    }
  }

  private void showSnackbar() {
    Snackbars.make(balanceContainer, getString(R.string.success_sent), getString(R.string.know), -1)
      .show();
  }

  private void updateBalanceView() {
    // Decides on the end value: end above 0 shows the number, while 0 or negative hides it.
    if (balance.getEnd() > 0) {
      showPositiveBalance();
    } else {
      showZeroBalance();
    }
  }

  private void configureLayoutWeights() {
    if (rootLayout == null) {
      return;
    }

    final float minWidth = getResources().getDimension(R.dimen.menu_min_width);
    // Width is only known after layout, so the check waits for the next global layout pass.
    rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // Removing the listener first makes it run once per registration, so repeated layout
        // passes don't reapply weights.
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (minWidth > 0) {
          // A non-positive minimum disables the check. With a 320-pixel minimum and a 300-pixel
          // root, all three buttons get weight 1.
          if (rootLayout.getWidth() < minWidth) {
            setViewsWeight(1, messagesButton, settingsButton, historyButton);
          }
        }
      }
    });
  }
}
