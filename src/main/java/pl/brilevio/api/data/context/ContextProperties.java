/*
 * Container for every field that any context type may carry; an instance can have any subset of
 * them set, and ContextItem decides which ones its type requires. Nested values are held as parsed
 * objects, and the getters return the stored references.
 */
package pl.brilevio.api.data.context;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

@JsonObject
public class ContextProperties {

	@SerializedName("image")
	@JsonField(name = "image")
	protected Image image;
	@SerializedName("background")
	@JsonField(name = "background")
	protected Background background;
	@SerializedName("text")
	@JsonField(name = "text")
	protected Text text;
	@SerializedName("subText")
	@JsonField(name = "subText")
	protected Text subText;
	@SerializedName("button")
	@JsonField(name = "button")
	protected Button button;
	@SerializedName("deepLink")
	@JsonField(name = "deepLink")
	protected String deepLink;
	/**
	 * Boxed so that an absent ID stays null, which ContextItem treats as missing data; a primitive
	 * long would quietly default to 0.
	 */
	@SerializedName("folderId")
	@JsonField(name = "folderId")
	protected Long folderId;

	public Background getBackground() {
		return background;
	}

	public Button getButton() {
		return button;
	}

	public String getDeepLink() {
		return deepLink;
	}

	public Long getFolderId() {
		return folderId;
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

	public void setBackground(Background background) {
		this.background = background;
	}

	public void setButton(Button button) {
		this.button = button;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = deepLink;
	}

	public void setFolderId(Long folderId) {
		this.folderId = folderId;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void setSubText(Text subText) {
		this.subText = subText;
	}

	public void setText(Text text) {
		this.text = text;
	}
}
