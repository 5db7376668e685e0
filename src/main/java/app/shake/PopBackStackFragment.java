package app.shake;

/**
 * Result screen used when TabletDetector does not report a tablet.
 */
public class PopBackStackFragment extends ActionButtonFragment {
    public PopBackStackFragment() {
    }

    public static PopBackStackFragment newInstance() {
        return new PopBackStackFragment();
    }

    protected int getLayoutId() {
        return 2131558509;
    }

    protected void onActionClick() {
        this.getActivity().getSupportFragmentManager().popBackStack();
    }
}
