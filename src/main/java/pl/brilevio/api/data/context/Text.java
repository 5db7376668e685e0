/*
 * A piece of display text together with its colour, where the colour stays a string until it is
 * requested as an int.
 */
package pl.brilevio.api.data.context;

import android.graphics.Color;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import g8.ColorParser;

@JsonObject
public class Text {

	@SerializedName("content")
	@JsonField(name = "content")
	protected String content;
	@SerializedName("color")
	@JsonField(name = "color")
	protected String textColor;

	public String getContent() {
		return content;
	}

	/**
	 * Parsed again on each call; when ColorParser falls back, the result is Color.BLACK.
	 */
	public int getTextColor() {
		return ColorParser.parseOrDefault(textColor, Color.BLACK);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}
}
