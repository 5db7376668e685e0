/*
 * Screen operations a consent prompt exposes so its presenter can set texts, switch state and
 * outcome.
 */
package app.promo;

public interface PromoView {
    void setButtonLabel(int txtRes);

    void setDescription(int txtRes);

    void setStatusLabel(int txtRes);

    void setSwitchChecked(boolean checked);

    void setTitle(int txtRes);

    void showAccepted();

    void showDeclined();
}
