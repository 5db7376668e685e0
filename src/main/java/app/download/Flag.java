/*
 * Mutable boolean holder that stays false until setEnabled is called.
 */
package app.download;

public final class Flag {
    private boolean value;

    public final boolean isEnabled() {
        return value;
    }

    public final void setEnabled(boolean value) {
        this.value = value;
    }
}
