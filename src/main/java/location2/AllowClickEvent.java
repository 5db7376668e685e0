/*
 * Permission step whose only content is the fixed key it passes to PermissionStep.
 */
package location2;

import nc.PermissionStep;

public final class AllowClickEvent extends PermissionStep {
    public AllowClickEvent() {
        super("location_two_allow_click");
    }
}
