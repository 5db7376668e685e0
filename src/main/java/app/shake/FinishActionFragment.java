/*
 * Action-button screen on the finish-action layout whose button finishes the activity that hosts
 * it.
 */
package app.shake;

import pl.brilevio.brilevio.R;

public class FinishActionFragment extends ActionButtonFragment {
   public FinishActionFragment() {
   }

   public static FinishActionFragment newInstance() {
      return new FinishActionFragment();
   }

   protected int getLayoutId() {
      return R.layout.layout_finish_action_fragment;
   }

   protected void onActionClick() {
      this.getActivity().finish();
   }
}
