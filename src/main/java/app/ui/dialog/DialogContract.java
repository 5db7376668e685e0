package app.ui.dialog;

/**
 * DialogPresenter supplies show() but leaves dismiss() to its subclasses, which implement it as
 * bindData() (filling the cell's views with their offer).
 */
public interface DialogContract {
    void show();

    default void dismiss() {
        bindData();
    }

    void bindData();
}
