package gallery;

import android.content.Context;

/**
 * A feed card that is only a picture from the app's resources (for example the prompts to rate
 * the app or to log in); clicking it is handled by the card's type.
 */
public interface PictureItem {
    /**
     * The drawable resource to show, chosen for the given context.
     */
    int resolveSize(Context context);
}
