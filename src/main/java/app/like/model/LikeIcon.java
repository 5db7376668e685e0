/*
 * Pairs the drawable resource ids for the unselected and selected look of one like style with its
 * LikeType; all three values are fixed at construction.
 */
package app.like.model;

public class LikeIcon {
    private int unselectedRes;
    private int selectedRes;
    private LikeType type;

    public LikeIcon(int unselectedRes, int selectedRes, LikeType type) {
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        this.type = type;
    }

    public LikeType getType() {
        return this.type;
    }

    public int getSelectedRes() {
        return this.selectedRes;
    }

    public int getUnselectedRes() {
        return this.unselectedRes;
    }
}
