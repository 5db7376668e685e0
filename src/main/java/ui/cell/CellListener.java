/*
 * Callback that CellViewFactory hands to each presenter: it toggles highlighting and signals
 * completion.
 */
package ui.cell;

public interface CellListener {

    public void setHighlighted(boolean highlighted);

    public void onFinished();

}
