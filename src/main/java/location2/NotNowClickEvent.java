/*
 * Permission step whose only content is the fixed key it passes to PermissionStep.
 */
package location2;

import nc.PermissionStep;

public final class NotNowClickEvent extends PermissionStep {
    public NotNowClickEvent() {
        super("location_two_not_now_click");
    }
}
