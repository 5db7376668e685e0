package res;

public abstract class ThemeIds {
    public static final int THEME = 2131951857;
}
