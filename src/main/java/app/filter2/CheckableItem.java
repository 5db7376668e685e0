/*
 * A text label with a mutable checked flag, used as the child type of the filter groups; the text
 * must not be null.
 */
package app.filter2;

import kotlin.jvm.internal.Intrinsics;

public class CheckableItem {
    private final String text;
    private boolean checked;

    public CheckableItem(String text, boolean checked) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.checked = checked;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }
}
