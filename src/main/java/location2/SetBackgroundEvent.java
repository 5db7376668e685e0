/*
 * Permission step whose only content is the fixed key it passes to PermissionStep.
 */
package location2;

import nc.PermissionStep;

public final class SetBackgroundEvent extends PermissionStep {
    public SetBackgroundEvent() {
        super("location_two_set_background");
    }
}
