package offer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import holders.ContainerHolder;
import pl.brilevio.brilevio.R;
import ui.cell.CellListener;
import views.ViewUtils;

/**
 * Base of the offer detail screen: inflates fragment_offer_detail, keeps its widgets (views) and
 * the holder of the coupon cell (containerHolder), and follows the cell's state. Made with
 * the context it is shown in, which serves until the fragment is attached.
 */
public abstract class BaseOfferFragment extends Fragment implements CellListener {
    private final Context context;

    protected OfferViews views;
    protected ContainerHolder containerHolder;
    protected String title;

    protected BaseOfferFragment(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        Context attached = super.getContext();
        return attached != null ? attached : context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_offer_detail, container, false);
        views = new OfferViews(root);
        containerHolder = new ContainerHolder(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        views = null;
        containerHolder = null;
    }

    protected Toolbar getToolbar() {
        return views.toolbar;
    }

    /**
     * The views, whose container shows snackbars over the screen.
     */
    protected OfferViews getSnackbarHost() {
        return views;
    }

    /**
     * The name of the source the offer was opened from, as shown on the screen.
     */
    protected String getSourceName() {
        return views.getSource();
    }

    /**
     * A coupon cell reports true once its stamp is loaded, which gives the card the loaded stamp
     * background.
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        containerHolder.setHighlighted(highlighted);
    }

    /**
     * The coupon cell is filled: its card is shown.
     */
    @Override
    public void onFinished() {
        ViewUtils.show(containerHolder.getCardContainer());
    }
}
