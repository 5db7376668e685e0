/*
 * Holds the raw colour strings of a background and turns them into Android Drawables. color gives
 * a solid fill, and start and end give a top-to-bottom gradient. The strings are parsed only when
 * a drawable is requested, so whatever ColorParser does not turn into a colour shows up as a
 * fallback at that point and not during JSON reading.
 */
package pl.brilevio.api.data.context;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import g8.ColorParser;

@JsonObject
public class BackgroundProperties {

	public static final String TAG = "BackgroundProperties";

	@SerializedName("start")
	@JsonField(name = "start")
	protected String startHexColor;
	@SerializedName("end")
	@JsonField(name = "end")
	protected String endHexColor;
	@SerializedName("color")
	@JsonField(name = "color")
	protected String color;

	public String getColor() {
		return color;
	}

	public String getEndHexColor() {
		return endHexColor;
	}

	/**
	 * Falls back step by step. Two parsed colours give a gradient from start at the top to end at
	 * the bottom. If only one parses, it becomes a flat fill, and if neither does, the result is
	 * transparent. For example, start set and end null gives a ColorDrawable of the start colour.
	 */
	protected Drawable getGradientDrawable() {
		Integer end;
		Integer start;
		start = ColorParser.parseOrNull(getStartHexColor());
		end = ColorParser.parseOrNull(getEndHexColor());
		if (start != null && end != null) { // both colors found
			return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { start, end });
		} else if (start != null) {
			return new ColorDrawable(start);
		} else if (end != null) {
			return new ColorDrawable(end);
		}

		return new ColorDrawable(Color.TRANSPARENT);
	}

	/**
	 * When ColorParser falls back to the default, the result is a transparent ColorDrawable rather
	 * than null, so a Drawable is always returned.
	 */
	protected Drawable getSolidDrawable() {
		return new ColorDrawable(ColorParser.parseOrDefault(getColor(), Color.TRANSPARENT));
	}

	public String getStartHexColor() {
		return startHexColor;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setEndHexColor(String endHexColor) {
		this.endHexColor = endHexColor;
	}

	public void setStartHexColor(String startHexColor) {
		this.startHexColor = startHexColor;
	}
}
