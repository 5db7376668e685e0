/*
 * Shows a dialog that asks for background location and reports the outcome to a PermissionListener
 * taken from the host. Button taps go to LocationViewModel, and the fragment reacts to its
 * LiveData. startFlow launches the system permission request, whose result map is reduced to one
 * Boolean and passed back to the view model. permissionState or result then notify the listener
 * and close the dialog. Injection in onAttach must fill versionValidator and viewModelFactory
 * before the view model or the permission array is used.
 */
package app.location.permission2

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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.permission.ActivityLayoutSizer
import app.location.permission.BaseDialogFragment
import app.location.permission.PermissionListener
import app.ui.binding.ContainerBinding
import ui.PresenterFactory.getListenerOrThrow
import system.LocationHandler
import dagger.android.support.AndroidSupportInjection
import pl.brilevio.brilevio.R

class LocationPermissionDialogFragment() : BaseDialogFragment() {
    /**
     * Resolved from the host in onAttach and called when either permissionState or result emits.
     */
    private lateinit var locationPermissionFlowFinishedListener: PermissionListener
    /**
     * Non-null only between createContentView and onDestroyView; getBinding throws
     * IllegalArgumentException outside that window.
     */
    private var binding: ContainerBinding? = null

    lateinit var versionValidator: LocationHandler
    lateinit var viewModelFactory: LocationViewModel.Factory
    /**
     * The factory ignores key, class and handle and always builds through the injected factory, so
     * the unchecked cast relies on only LocationViewModel being requested here.
     */
    private val viewModel by viewModels<LocationViewModel> {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create() as T
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionResult
    )

    /**
     * Recomputed on each access; the request is empty when background location is unsupported.
     */
    private val backgroundPermissions: Array<String>
        get() = if (versionValidator.isBackgroundLocationSupported()) {
            listOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ).toTypedArray()
        } else {
            emptyArray()
        }

    private fun getBinding(): ContainerBinding = requireNotNull(binding)

    private fun createContentView(): View {
        binding = ContainerBinding.inflate(LayoutInflater.from(requireActivity()))
        ActivityLayoutSizer.INSTANCE.setLayoutWidth(requireActivity(), getBinding().root)
        return getBinding().root
    }

    private fun handlePositiveClick(v: View) {
        viewModel.startFlow()
    }

    private fun handleNegativeClick(v: View) {
        viewModel.onPermissionRequested()
    }

    private fun handlePermissionResult(permissions: Map<@kotlin.jvm.JvmSuppressWildcards String, Boolean>) {
        val state = isBackgroundLocationGranted(permissions)

        viewModel.onPermissionResult(state)
    }

    /**
     * Example: with support and a map holding ACCESS_BACKGROUND_LOCATION false, the result is
     * false; a missing key is also false; without support the result is true and the map is not
     * read.
     */
    private fun isBackgroundLocationGranted(permissionsGranted: Map<String, Boolean>) =
        if (versionValidator.isBackgroundLocationSupported()) {
            permissionsGranted[Manifest.permission.ACCESS_BACKGROUND_LOCATION] ?: false
        } else {
            true
        }

    private fun launchPermissionRequest() = permissionLauncher.launch(backgroundPermissions)

    private fun observeViewModel() {
        viewModel.apply {
            // startFlow is what the positive button sets: it asks for the background permission.
            startFlow.observe(this@LocationPermissionDialogFragment) { launchPermissionRequest() }
            // cancel() also triggers onCancel and so onSettingsOpened, while the result branch
            // uses dismiss(), which does not.
            permissionState.observe(this@LocationPermissionDialogFragment) {
                locationPermissionFlowFinishedListener.onChanged()
                requireDialog().cancel()
            }
            result.observe(this@LocationPermissionDialogFragment) {
                locationPermissionFlowFinishedListener.onChanged()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Null button listeners still create the buttons; the real handlers are attached in
        // onResume.
        val dialogBuilder = AlertDialog.Builder(requireActivity(), 2131951618)
            .setView(createContentView())
            .setPositiveButton(R.string.button_okay_caps, null)
            .setNegativeButton(R.string.deny_caps, null)
        return dialogBuilder.create().also {
            // Observers use the fragment as lifecycle owner and are registered each time the
            // dialog is created.
            observeViewModel()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first so the injected fields are set before anything reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        locationPermissionFlowFinishedListener =
            getListenerOrThrow(this, PermissionListener::class.java)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Runs for every cancel, including back press and the cancel in the permissionState
        // observer.
        viewModel.onSettingsOpened()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, 2131951618)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        // getButton returns the buttons only once the dialog has been shown. Listeners set this
        // way replace the builder's default, so a tap no longer dismisses the dialog by itself.
        val dialog = requireDialog() as AlertDialog

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v ->
            handlePositiveClick(v)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { v ->
            handleNegativeClick(v)
        }
    }

    companion object
}
