/*
 * Background settings for a context item, in which an integer type chooses whether the nested
 * colour properties become a gradient or a solid-colour Drawable.
 */
package pl.brilevio.api.data.context;

import android.graphics.drawable.Drawable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonObject
public class Background {

	/**
	 * Values stored in type; any value other than TYPE_GRADIENT, unknown ones included, takes the
	 * solid path in getDrawable.
	 */
	protected static final int TYPE_SOLID = 0;
	protected static final int TYPE_GRADIENT = 1;

	@SerializedName("type")
	@JsonField(name = "type")
	protected
	@BackgroundType
	int type;
	@SerializedName("properties")
	@JsonField(name = "properties")
	protected BackgroundProperties properties;

	/**
	 * Delegates to properties, so properties must be set before this is called; type only picks
	 * which of its two drawable builders runs.
	 */
	public Drawable getDrawable() {
		if (type == TYPE_GRADIENT) {
			return properties.getGradientDrawable();
		} else {
			return properties.getSolidDrawable();
		}
	}

	public void setProperties(BackgroundProperties properties) {
		this.properties = properties;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Source-only marker on the type field, not kept at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	protected @interface BackgroundType {}
}
