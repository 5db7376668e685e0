/*
 * Input screen built from a card holding a text field and a loading button, exposed as protected
 * fields for subclasses. When its view is created, the card fades in, the field takes focus and
 * the keyboard is shown. On pause the keyboard is hidden again.
 */
package app.ui.input;

import pl.brilevio.brilevio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import util.LinkOpener;

import com.dx.dxloadingbutton.widget.LoadingButton;

public class InputFragment extends Fragment {
    protected CardView cardView;
    protected EditText inputField;
    protected LoadingButton submitButton;

    public InputFragment() {
    }

    private void animateCardIn() {
        // Alpha goes from fully transparent to fully opaque over 1000 ms, or one second.
        Animation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(1000L);
        this.cardView.startAnimation(animation);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_input_fragment, container, false);
        this.cardView = (CardView)view.findViewById(R.id.card_view);
        this.inputField = (EditText)view.findViewById(R.id.input_field);
        this.submitButton = (LoadingButton)view.findViewById(R.id.submit_button);
        this.animateCardIn();
        // Focus is requested before the keyboard is shown, so the field is already the focused
        // view when showKeyboard runs.
        this.inputField.requestFocus();
        LinkOpener.showKeyboard(this.getActivity());
        return view;
    }

    public void onPause() {
        super.onPause();
        LinkOpener.hideKeyboard(this.getActivity(), false);
    }
}
