package app.shake;

public class FinishActionFragment extends ActionButtonFragment {
   public FinishActionFragment() {
   }

   public static FinishActionFragment newInstance() {
      return new FinishActionFragment();
   }

   protected int getLayoutId() {
      return 2131558510;
   }

   protected void onActionClick() {
      // Finishes the hosting activity, like FinishFragment, but with its own layout.
      this.getActivity().finish();
   }
}
