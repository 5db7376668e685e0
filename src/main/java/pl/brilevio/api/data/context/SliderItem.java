package pl.brilevio.api.data.context;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

/**
 * Image with its deep link. Nothing here requires either one, so both may be null.
 */
@JsonObject
public class SliderItem {

	@SerializedName("image")
	@JsonField(name = "image")
	private Image image;
	@SerializedName("deepLink")
	@JsonField(name = "deepLink")
	private String deepLink;

	public String getDeepLink() {
		return deepLink;
	}

	public Image getImage() {
		return image;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
