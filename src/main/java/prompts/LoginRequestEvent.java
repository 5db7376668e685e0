package prompts;

import android.content.Context;

import gallery.PictureItem;
import pl.brilevio.brilevio.R;

/**
 * The feed card that asks the user to log in; clicking it opens the login screen.
 */
public class LoginRequestEvent implements PictureItem {
    @Override
    public int resolveSize(Context context) {
        return R.drawable.card_login_prompt;
    }
}
