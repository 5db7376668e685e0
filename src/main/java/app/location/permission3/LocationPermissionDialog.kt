/*
 * Dialog fragment that asks for location permission and routes every outcome through
 * LocationPermissionViewModel. Button clicks and cancellation go to the view model, and its
 * LiveData events drive the fragment. Those events launch the multi-permission request, dismiss or
 * cancel the dialog, show a follow-up LocationPermissionDialogFragment, or notify the two host
 * listeners. Dependencies are injected and both listeners are resolved in onAttach. The view model
 * is built lazily, so it must not be read before injection.
 */
package app.location.permission3

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.permission.ActivityLayoutSizer
import app.location.permission.BaseDialogFragment
import app.location.permission.PermissionListener
import app.location.permission2.LocationPermissionDialogFragment
import app.ui.binding.SimpleContainerBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.brilevio.brilevio.R
import ui.PresenterFactory.getListenerOrThrow
import system.LocationHandler
import utils.permissions

class LocationPermissionDialog : BaseDialogFragment() {
    private var binding: SimpleContainerBinding? = null
    /**
     * Told to showLocationSettings when permissionState is Granted, and to refresh for any other
     * state.
     */
    private lateinit var locationPermissionsRequestResultListener: LocationScreen
    /**
     * Notified through onChanged when the view model emits hideLocation.
     */
    private lateinit var locationPermissionFlowFinishedListener: PermissionListener

    // Creates the view model through the injected factory
    private val viewModel by viewModels<LocationPermissionViewModel> {
        // The key and SavedStateHandle are ignored, and each creation delegates to
        // viewModelFactory.create(), which must already be injected.
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create() as T
        }
    }
    /**
     * Registered as a field initializer because activity-result registration must happen before
     * the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Java method: positional (foreground granted, background granted).
            viewModel.onPermissionResult(
                permissions.isForegroundLocationGranted(),
                permissions.isBackgroundLocationGranted(),
            )
        }

    @Inject
    lateinit var viewModelFactory: LocationPermissionViewModel.LocationViewModelFactory

    @Inject
    lateinit var versionValidator: LocationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme)
    }

    override fun onAttach(context: Context) {
        // Runs before the listener lookups and super.onAttach, so the injected lateinit fields are
        // set before any later callback reads them.
        AndroidSupportInjection.inject(this)
        locationPermissionsRequestResultListener =
            getListenerOrThrow(this, LocationScreen::class.java)
        locationPermissionFlowFinishedListener =
            getListenerOrThrow(this, PermissionListener::class.java)
        super.onAttach(context)
    }

    /**
     * Also reached when the openSettings event calls cancel(), so that path reports
     * onNotNowClicked too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onNotNowClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Both buttons get null listeners here, because a default AlertDialog button listener
        // would dismiss on every click; the real handlers are set in onResume.
        val alertDialog = requireActivity()
            .let { AlertDialog.Builder(it, R.style.AlertDialogTheme) }
            .setView(createContentView())
            .setPositiveButton(R.string.ok_button_title, null)
            .setNegativeButton(R.string.location_permission_not_now, null)
            .create()
        observeViewModel()
        return alertDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireBinding fails until createContentView inflates again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (requireDialog() as AlertDialog).apply {
            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                viewModel.onAllowLocationClicked()
            }
            getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                viewModel.onOpenSettingsClicked()
            }
        }
    }

    /**
     * Foreground counts as granted only when both coarse and fine are true; a key missing from the
     * result counts as false.
     */
    private fun Map<String, Boolean>.isForegroundLocationGranted(): Boolean =
        (this[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false)
            && (this[Manifest.permission.ACCESS_FINE_LOCATION] ?: false)

    /**
     * Where versionValidator reports no background support, background counts as granted, e.g.
     * {coarse: true, fine: true} yields (true, true).
     */
    private fun Map<String, Boolean>.isBackgroundLocationGranted(): Boolean =
        if (versionValidator.isBackgroundLocationSupported()) this[Manifest.permission.ACCESS_BACKGROUND_LOCATION] ?: false else true

    private fun observeViewModel() = with(viewModel) {
        // Launches the permission request each time locationSelection emits.
        locationSelection.observe(this@LocationPermissionDialog, Observer<Any?> {
            launchPermissionRequest()
        })
        allowLocation.observe(this@LocationPermissionDialog, Observer<Any?> {
            dismiss()
        })
        openSettings.observe(this@LocationPermissionDialog, Observer<Any?> {
            // The cancel goes through onCancel, so the view model also receives onNotNowClicked.
            requireDialog().cancel()
        })
        requestPermission.observe(this@LocationPermissionDialog, Observer<Any?> {
            LocationPermissionDialogFragment().show(
                parentFragmentManager,
                "location_background_ask_dialog_tag",
            )
        })
        // The value is cast, so anything other than a LocationState throws ClassCastException.
        permissionState.observe(this@LocationPermissionDialog, Observer<Any?> { state ->
            onPermissionStateChanged(state as LocationState)
        })
        hideLocation.observe(this@LocationPermissionDialog, Observer<Any?> {
            locationPermissionFlowFinishedListener.onChanged()
        })
    }

    private fun onPermissionStateChanged(state: LocationState) {
        if (state is LocationState.Granted) {
            locationPermissionsRequestResultListener.showLocationSettings()
        } else {
            locationPermissionsRequestResultListener.refresh()
        }
    }

    private fun launchPermissionRequest() {
        // The result comes back through the permissionLauncher callback as a map of permission to
        // granted.
        permissionLauncher.launch(permissions())
    }

    private fun createContentView(): View {
        binding = SimpleContainerBinding.inflate(LayoutInflater.from(requireActivity()))
        // The width is adjusted for the host activity before the view becomes the dialog content.
        ActivityLayoutSizer.INSTANCE.setLayoutWidth(
            requireActivity(),
            requireBinding().root,
        )
        return requireBinding().root
    }

    private fun requireBinding(): SimpleContainerBinding {
        return requireNotNull(binding)
    }

    companion object {
        /**
         * No arguments bundle is set, so the saved-state factory receives null default args.
         */
        fun create(): LocationPermissionDialog = LocationPermissionDialog()
    }
}
