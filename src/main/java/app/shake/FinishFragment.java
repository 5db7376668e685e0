/*
 * Action-button screen on the finish layout; tapping its button finishes the hosting activity.
 */
package app.shake;

import pl.brilevio.brilevio.R;

public class FinishFragment extends ActionButtonFragment {
   public FinishFragment() {
   }

   public static FinishFragment newInstance() {
      return new FinishFragment();
   }

   protected int getLayoutId() {
      return R.layout.layout_finish_fragment;
   }

   protected void onActionClick() {
      this.getActivity().finish();
   }
}
