package app.ui.dialog;

/**
 * DialogPresenter supplies show() but leaves dismiss() to its subclasses.
 */
public interface DialogContract {
    void show();

    void dismiss();
}
