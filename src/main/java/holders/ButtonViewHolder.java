/*
 * Link holder that also looks up a plain Button by its own id and exposes it as a public field.
 */
package holders;

import android.view.View;
import android.widget.Button;

import pl.brilevio.brilevio.R;

public class ButtonViewHolder extends LinkViewHolder {

    public Button button;

    public ButtonViewHolder(View itemView) {
        super(itemView);

        button = itemView.findViewById(R.id.button);
    }
}
