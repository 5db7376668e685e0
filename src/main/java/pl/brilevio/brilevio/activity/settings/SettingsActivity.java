/*
 * Settings screen with a main notifications switch, a dependent notify switch and SMS switch, a
 * notification hour range, links to brand and location settings, a contact mail dialog, a logout
 * button and a hidden admin entry. onCreate injects dependencies, then restores every control from
 * SettingsStorage before it wires the click listeners. Each handler writes its setting back to
 * storage and posts the matching enable or disable event on the navigator bus. Turning the main
 * switch off is not applied directly: it opens an OptInDialog, and the answer arrives in
 * onOptInChanged. Logging out goes through a confirmation dialog, then onConfirm and onLoggedOut.
 */
package pl.brilevio.brilevio.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.appyvet.rangebar.RangeBar;

import app.profile.ConfirmDialogFragment;
import app.session.SessionManager2;
import app.ui.dialog2.OptInDialog;

import base.BaseActivity;

import events.EventBus;

import app.ui.dialog2.DialogUtils;

import events.EmailsDisabledEvent;
import events.EmailsEnabledEvent;
import events.LogoutEvent;
import events.PushDisabledEvent;
import events.PushEnabledEvent;
import events.PushEvent;
import events.SmsDisabledEvent;
import events.SmsEnabledEvent;

import app.logout.LogoutCallback;

import push.PushManager;

import ui.ToolbarHelper;

import views.ViewUtils;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.AdminNotificationsActivity;
import pl.brilevio.brilevio.activity.location.LocationActivity;
import pl.brilevio.brilevio.login.fragment.GoogleLoginFragment;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.SettingsStorage;

public class SettingsActivity extends BaseActivity
    implements OptInDialog.OptInListener,
    ConfirmDialogFragment.ConfirmListener,
    LogoutCallback {

    private TextView statusText;
    private CardView brandsCard;

    private SwitchCompat mainSwitch;
    private SwitchCompat notifySwitch;
    private SwitchCompat smsSwitch;
    private LinearLayout notificationsContainer;
    private CardView optionsCard;
    private RangeBar hoursRangeBar;

    private TextView userNameText;
    private Button logoutButton;

    /**
     * Counts taps on the version text. It is never reset, so only the fifth tap in this activity
     * instance's lifetime opens the admin screen.
     */
    private int adminTapCount;

    SettingsStorage settingsStorage;

    EventBus navigator;

    PushManager pushManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        BrilevioApplication application = (BrilevioApplication) getApplication();
        // Must come before restoreSwitches and setupHoursRange, which read settingsStorage.
        application.getAppComponent().inject(this);

        GoogleLoginFragment.addTo(getSupportFragmentManager());

        ToolbarHelper.setup(this, getString(R.string.settings), true);
        brandsCard = findViewById(R.id.brand_item);
        statusText = findViewById(R.id.version);
        mainSwitch = findViewById(R.id.notify_new);
        notifySwitch = findViewById(R.id.notify_time);
        smsSwitch = findViewById(R.id.sms_notify);
        notificationsContainer = findViewById(R.id.notifications_layout);
        optionsCard = findViewById(R.id.switches_card);
        hoursRangeBar = findViewById(R.id.rangebar);
        userNameText = findViewById(R.id.user_name);
        logoutButton = findViewById(R.id.logout_button);

        showUserName(DataStorage.getInstance(SettingsActivity.this));
        restoreSwitches();
        setupHoursRange();
        updateLogoutVisibility();

        // Called after restoreSwitches, since statusTextResId reads the restored main switch.
        statusText.setText(statusTextResId());

        findViewById(R.id.version).setOnClickListener(this::onVersionClick);
        brandsCard.setOnClickListener(this::onBrandsClick);
        findViewById(R.id.item_location).setOnClickListener(this::onLocationClick);

        notifySwitch.setOnClickListener(this::onNotifyClick);
        smsSwitch.setOnClickListener(this::onSmsClick);
        mainSwitch.setOnClickListener(this::onMainClick);
        findViewById(R.id.brand_contact).setOnClickListener(this::onContactClick);

        logoutButton.setOnClickListener(this::onLogoutButtonClick);
    }

    private void restoreSwitches() {
        restoreMainSwitch();
        restoreNotifySwitch();
        smsSwitch.setChecked(settingsStorage.isBrandsNotificationsEnabled());
        // The options card follows the restored main switch and is hidden when notifications are
        // off.
        ViewUtils.setVisible(optionsCard, mainSwitch.isChecked());
    }

    private void restoreMainSwitch() {
        mainSwitch.setChecked(settingsStorage.isNotificationsEnabled());
        ViewUtils.setVisible(notificationsContainer, mainSwitch.isChecked());
    }

    private void restoreNotifySwitch() {
        Boolean isNotifyOn = settingsStorage.isSoundEnabled();

        // A null stored value, meaning nothing was saved yet, is shown as checked.
        if (isNotifyOn != null) {
            notifySwitch.setChecked(isNotifyOn);
        } else {
            notifySwitch.setChecked(true);
        }
    }

    private void setupHoursRange() {
        hoursRangeBar.setRangePinsByValue(
                settingsStorage.getFirstNotificationHour(this),
                settingsStorage.getLastNotificationHour(this));

        hoursRangeBar.setOnRangeBarChangeListener(this::onHoursChanged);
        // Pin labels show whole hours, for example 8 becomes "8:00".
        hoursRangeBar.setFormatter(i -> i + ":00");
    }

    /**
     * On every range change, stores the left pin as the first notification hour and the right pin
     * as the last.
     */
    private void onHoursChanged(RangeBar rangeBar, int left, int right, String leftString, String rightString) {
        settingsStorage.setFirstNotificationHour(Integer.valueOf(leftString));
        settingsStorage.setLastNotificationHour(Integer.valueOf(rightString));
    }

    private void showUserName(DataStorage dataStorage) {
        // Shows the cached city name in the user name field. It expects getCachedCity to return a
        // city.
        String cityName = dataStorage.getCachedCity().getName();
        userNameText.setText(cityName);
    }

    private void updateLogoutVisibility() {
        // Only ever shows the button. When there is no Google login, the button keeps the
        // visibility set in the layout.
        if (SessionManager2.isGoogleLoggedIn()) {
            ViewUtils.show(logoutButton);
        }
    }

    public void onLogoutButtonClick(View view) {
        ConfirmDialogFragment.newInstance().show(getSupportFragmentManager(), "confirm_logout_dialog");
    }

    private void onVersionClick(View view) {
        countAdminTap();
    }

    private void onBrandsClick(View view) {
        openBrands();
    }

    private void onLocationClick(View view) {
        openLocation();
    }

    private void onNotifyClick(View view) {
        onNotifyToggled();
    }

    private void onSmsClick(View view) {
        onSmsToggled();
    }

    private void onMainClick(View view) {
        onMainToggled();
    }

    private void onContactClick(View view) {
        showContactDialog();
    }


    private int statusTextResId() {
        if (mainSwitch.isChecked()) {
            return R.string.notifications_enabled;
        }

        return R.string.notifications_disabled;
    }

    public void onSmsToggled() {
        boolean sms = smsSwitch.isChecked();
        // Stored as the brands-notifications setting, then announced as an SMS enable or disable
        // event.
        settingsStorage.setBrandsNotificationsEnabled(sms);
        switchSms(sms);
    }

    private void switchSms(boolean sms) {
        navigator.post(sms ? new SmsEnabledEvent() : new SmsDisabledEvent());
    }

    public void onNotifyToggled() {
        boolean isChecked = notifySwitch.isChecked();
        // The notify switch is saved as the sound setting, but it is announced as an email enable
        // or disable event.
        settingsStorage.setSoundEnabled(isChecked);
        switchEmails(isChecked);
    }

    private void switchEmails(boolean isChecked) {
        navigator.post(isChecked ? new EmailsEnabledEvent() : new EmailsDisabledEvent());
    }

    public void onMainToggled() {
        boolean isChecked = mainSwitch.isChecked();

        setOptionsVisible(isChecked);

        // Switching on takes effect at once: storage, the push manager, a PushEnabledEvent and the
        // status text. Switching off only opens OptInDialog and leaves storage and push as they
        // were; onOptInChanged reacts to the user's choice.
        if (isChecked) {
            settingsStorage.setNotificationsEnabled(true);
            pushManager.setEnabled(true);
            switchPushStrategy(true);
            statusText.setText(statusTextResId());
        } else {
            OptInDialog.show(this);
        }

        // Both sub-switches follow the main switch. setChecked does not fire their click
        // listeners, so their own storage writes and events do not run here.
        notifySwitch.setChecked(isChecked);
        smsSwitch.setChecked(isChecked);
        // Also saves the current range bar pins every time the main switch is toggled.
        saveHours();
    }

    private void switchPushStrategy(boolean on) {
        navigator.post(createPushStrategy(on));
    }

    private PushEvent createPushStrategy(boolean on) {
        return on ? new PushEnabledEvent() : new PushDisabledEvent();
    }

    @Override
    public void onOptInChanged(boolean on) {
        // Brings all three switches and both option containers in line with the dialog's answer.
        // Only an off answer updates the status text and posts a PushDisabledEvent, and nothing is
        // written to storage here.
        mainSwitch.setChecked(on);
        notifySwitch.setChecked(on);
        smsSwitch.setChecked(on);
        setOptionsVisible(on);

        if (!on) {
            statusText.setText(statusTextResId());
            switchPushStrategy(false);
        }
    }

    @Override
    public void onLoggedOut() {
        finish();
    }

    private void saveHours() {
        // The pin values come back as strings and are parsed to hours.
        settingsStorage.setFirstNotificationHour(Integer.valueOf(hoursRangeBar.getLeftPinValue()));
        settingsStorage.setLastNotificationHour(Integer.valueOf(hoursRangeBar.getRightPinValue()));
    }

    private void setOptionsVisible(boolean isChecked) {
        ViewUtils.setVisible(notificationsContainer, isChecked);
        ViewUtils.setVisible(optionsCard, isChecked);
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    public void openBrands() {
        BrandsSettingsActivity.open(this);
    }

    public void openLocation() {
        LocationActivity.start(this, true, false);
    }

    // Opens the admin screen on the fifth tap.
    public void countAdminTap() {
        // Pre-increment: the first tap makes the count 1, so the fifth makes it 5. The sixth makes
        // it 6 and does nothing.
        if (++adminTapCount == 5) {
            AdminNotificationsActivity.open(this);
        }
    }

    public void showContactDialog() {
        DialogUtils.showMailDialog(
                this,
                getString(R.string.contact),
                getString(R.string.do_you_want_to_send_mail),
                getString(R.string.contact_mail_address)
        );
    }

    @Override
    public void onConfirm() {
        // Passes this activity as the LogoutCallback, whose onLoggedOut finishes the screen, then
        // posts a LogoutEvent on the bus.
        SessionManager2.requireLogin(this, getSupportFragmentManager(), this);
        navigator.post(new LogoutEvent());
    }
}
