package app.res.dimens;

public abstract class DimensionIds {
    public static final int dimenOne;
    public static final int dimenTwo;

    static {
        dimenOne = 2131165280;
        dimenTwo = 2131165281;
    }
}
