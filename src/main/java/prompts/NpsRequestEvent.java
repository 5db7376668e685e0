package prompts;

import android.content.Context;

import gallery.PictureItem;
import pl.brilevio.brilevio.R;

/**
 * The feed card that asks the user to rate the app; clicking it opens the NPS survey.
 */
public class NpsRequestEvent implements PictureItem {
    @Override
    public int resolveSize(Context context) {
        return R.drawable.card_nps_prompt;
    }
}
