/*
 * Exposes two fixed int arrays built once in the static initializer, plus int constants; the class
 * is abstract with no instance members, so callers use its static fields.
 */
package app.resources3;

public abstract class ThemeAttrs {
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_FIFTH = 6;
    public static final int INDEX_FOURTH = 4;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;
    public static final int STATE_FIRST = 0;
    public static final int STATE_SECOND = 1;
    public static final int STATE_THIRD = 2;

    static {
        // THEME_ATTRS gets seven entries and BUTTON_ATTRS three; assigning the finals here, before
        // their declarations, is allowed because they are only written, not read.
        int[] themeAttrs = new int[7];
        themeAttrs[0] = 16842927;
        themeAttrs[1] = 16842948;
        themeAttrs[2] = 2130968963;
        themeAttrs[3] = 2130969160;
        themeAttrs[4] = 2130969182;
        themeAttrs[5] = 2130969278;
        themeAttrs[6] = 2130969798;
        THEME_ATTRS = themeAttrs;
        int[] buttonAttrs = new int[3];
        buttonAttrs[0] = 16842931;
        buttonAttrs[1] = 2130969258;
        buttonAttrs[2] = 2130969262;
        BUTTON_ATTRS = buttonAttrs;
    }

    public static final int[] BUTTON_ATTRS;

    public static final int[] THEME_ATTRS;
}
