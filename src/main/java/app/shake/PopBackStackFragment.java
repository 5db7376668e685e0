/*
 * Plain counterpart of the action variant, shown on phones: same pop behavior on the
 * pop-back-stack layout, and the pop also runs asynchronously.
 */
package app.shake;

import pl.brilevio.brilevio.R;

public class PopBackStackFragment extends ActionButtonFragment {
    public PopBackStackFragment() {
    }

    public static PopBackStackFragment newInstance() {
        return new PopBackStackFragment();
    }

    protected int getLayoutId() {
        return R.layout.layout_pop_back_stack_fragment;
    }

    protected void onActionClick() {
        this.getActivity().getSupportFragmentManager().popBackStack();
    }
}
