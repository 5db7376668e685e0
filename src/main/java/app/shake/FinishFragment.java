package app.shake;

public class FinishFragment extends ActionButtonFragment {
   public FinishFragment() {
   }

   public static FinishFragment newInstance() {
      return new FinishFragment();
   }

   protected int getLayoutId() {
      return 2131558508;
   }

   protected void onActionClick() {
      // Closes the whole hosting activity, not just this screen.
      this.getActivity().finish();
   }
}
