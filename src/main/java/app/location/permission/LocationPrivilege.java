/*
 * Three location access levels, from broadest to none, shared by the state providers and updaters.
 */
package app.location.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationPrivilege {
    FOREGROUND_AND_BACKGROUND,
    FOREGROUND,
    NONE,
    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
