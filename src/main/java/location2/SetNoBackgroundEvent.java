/*
 * Permission step whose only content is the fixed key it passes to PermissionStep.
 */
package location2;

import nc.PermissionStep;

public final class SetNoBackgroundEvent extends PermissionStep {
    public SetNoBackgroundEvent() {
        super("location_two_set_no_background");
    }
}
