/*
 * Resolves the click area of a Properties object from its integer code, falling back to
 * VIDEO_AND_BACKGROUND when ClickArea.Companion.fromInt finds no match, so the result is never
 * null.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import pl.brilevio.adserver.adservercommunication.communication.data.params.ClickArea;

public final class PropertiesKt {
    public static final ClickArea getClickArea(Properties clickArea) {
        ClickArea fromInt = ClickArea.Companion.fromInt(clickArea.getClickAreaInt());
        return fromInt != null ? fromInt : ClickArea.VIDEO_AND_BACKGROUND;
    }
}
