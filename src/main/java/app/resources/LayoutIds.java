package app.resources;

/**
 * Static final ints are inlined into callers; changing a value means recompiling every user.
 */
public abstract class LayoutIds {
    public static final int itemLayout = 2131558787;
    public static final int listLayout = 2131558798;
}
