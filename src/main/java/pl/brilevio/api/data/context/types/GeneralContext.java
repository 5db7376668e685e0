/*
 * Immutable holder for one general context item: an image, a background drawable, main and
 * secondary text, a button and a deep link string. All of these are set once in the constructor
 * and read back through getters. There are no setters and the constructor checks nothing, so any
 * argument may be null and its getter then returns null.
 */
package pl.brilevio.api.data.context.types;

import android.graphics.drawable.Drawable;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.context.Button;
import pl.brilevio.api.data.context.Text;

public class GeneralContext implements BaseContextItem {
    private Image image;
    private Drawable background;
    private Text text;
    private Text subText;
    private Button button;
    private String deepLink;

    public GeneralContext(Image image, Drawable background, Text text, Text subText, Button button, String deepLink) {
        this.image = image;
        this.background = background;
        this.text = text;
        this.subText = subText;
        this.button = button;
        this.deepLink = deepLink;
    }

    public Drawable getBackground() {
        return background;
    }

    public Button getButton() {
        return button;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Image getImage() {
        return image;
    }

    public Text getSubText() {
        return subText;
    }

    public Text getText() {
        return text;
    }
}
