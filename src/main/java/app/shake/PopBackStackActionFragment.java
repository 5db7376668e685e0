/*
 * Action-button screen on the pop-back-stack action layout. Its button undoes the latest
 * back-stack transaction.
 */
package app.shake;

import pl.brilevio.brilevio.R;
import android.view.View;

public class PopBackStackActionFragment extends ActionButtonFragment implements View.OnClickListener {
    public PopBackStackActionFragment() {
    }

    public static PopBackStackActionFragment newInstance() {
        return new PopBackStackActionFragment();
    }

    protected int getLayoutId() {
        return R.layout.layout_pop_back_stack_action_fragment;
    }

    protected void onActionClick() {
        // popBackStack is asynchronous: the pop runs when the fragment manager next executes its
        // pending transactions.
        this.getActivity().getSupportFragmentManager().popBackStack();
    }
}
