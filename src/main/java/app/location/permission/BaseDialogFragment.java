package app.location.permission;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the location-permission dialogs: an AppCompat dialog fragment, so the AlertDialog they
 * build gets the AppCompat theme.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
}
