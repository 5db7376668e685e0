/*
 * Base fragment that inflates the layout a subclass names, wires the button with id
 * action_button_3 to itself, and calls onActionClick when that button is tapped.
 */
package app.shake;

import pl.brilevio.brilevio.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

public abstract class ActionButtonFragment extends Fragment implements View.OnClickListener {
    private Button actionButton;

    public ActionButtonFragment() {
    }

    protected abstract int getLayoutId();

    protected abstract void onActionClick();

    public void onClick(View view) {
        if (view == this.actionButton)
            this.onActionClick();

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutId(), container, false);
        // Every subclass layout needs a Button with this id; otherwise the next line throws a
        // NullPointerException.
        this.actionButton = (Button)view.findViewById(R.id.action_button_3);
        this.actionButton.setOnClickListener(this);
        return view;
    }
}
