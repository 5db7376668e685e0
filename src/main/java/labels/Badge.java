package labels;

/** A coloured label shown on an offer tile (e.g. the coupon type). */
public class Badge {
    private final int color;
    private final String label;

    public Badge(int color, String label) {
        this.color = color;
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }
}
