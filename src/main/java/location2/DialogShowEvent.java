/*
 * Permission step whose only content is the fixed key it passes to PermissionStep.
 */
package location2;

import nc.PermissionStep;

public final class DialogShowEvent extends PermissionStep {
    public DialogShowEvent() {
        super("location_two_dialog_show");
    }
}
