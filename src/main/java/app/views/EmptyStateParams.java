package app.views;

/**
 * What an empty screen shows in an ErrorView: an icon, a title and a subtitle, all resource ids.
 */
public class EmptyStateParams {
    private final int iconRes;
    private final int titleRes;
    private final int subtitleRes;

    public EmptyStateParams(int iconRes, int titleRes, int subtitleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }
}
