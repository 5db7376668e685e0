/*
 * Sets LocationFragment's two package-private injected fields directly.
 */
package pl.brilevio.brilevio.activity.location;

import app.location.permission.PermissionStateProvider;
import location.StateFlag;

public abstract class LocationFragmentInjector {
	/**
	 * Fills permissionHelper, whose flag decides failureCode and whether the permission dialog is
	 * shown.
	 */
	public static void injectPresenter(LocationFragment target, StateFlag presenter) {
		target.permissionHelper = presenter;
	}

	public static void injectPermissionStatus(LocationFragment target,
											  PermissionStateProvider permissionStatus) {
		target.permissionStatus = permissionStatus;
	}
}
