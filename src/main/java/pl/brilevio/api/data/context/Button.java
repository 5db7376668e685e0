/*
 * Label and colour for a call-to-action button, with the colour kept as a string until it is
 * requested as an int.
 */
package pl.brilevio.api.data.context;

import android.graphics.Color;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import g8.ColorParser;

@JsonObject
public class Button {

	@SerializedName("text")
	@JsonField(name = "text")
	protected String text;
	@SerializedName("color")
	@JsonField(name = "color")
	protected String textColor;

	public String getText() {
		return text;
	}

	/**
	 * Parsed again on each call; when ColorParser falls back, the result is Color.BLACK.
	 */
	public int getTextColor() {
		return ColorParser.parseOrDefault(textColor, Color.BLACK);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}
}
