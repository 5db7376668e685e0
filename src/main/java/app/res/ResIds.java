package app.res;

public abstract class ResIds {
    /**
     * Compile-time constants are inlined into callers, so changing them requires recompiling every
     * user.
     */
    public static final int firstLabel = 2131952032;
    public static final int secondLabel = 2131952094;
    public static final int thirdLabel = 2131952106;
    public static final int fourthLabel = 2131952107;
}
