package ui.cell;

/**
 * Passed unchanged by CellViewFactory into every presenter it builds.
 */
public interface CellListener {

    public void setLoading(boolean loading);

    public void onFinished();

}
