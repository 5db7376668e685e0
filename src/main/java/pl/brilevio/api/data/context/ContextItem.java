/*
 * Pairs a row number afterRow with an integer type and raw ContextProperties, and getProperties
 * turns the type and properties into one of the BaseContextItem subclasses. Types 1 and 3 need
 * data from properties and throw MissingDataException when it is absent. The other known types are
 * built without data, and unknown types give null. These checks run only when getProperties is
 * called, not during JSON parsing.
 */
package pl.brilevio.api.data.context;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.context.types.BaseContextItem;
import pl.brilevio.api.data.context.types.FavoritesBrandsContext;
import pl.brilevio.api.data.context.types.GeneralContext;
import pl.brilevio.api.data.context.types.TopBrandsContext;
import pl.brilevio.api.data.context.types.TopLeafletsContext;
import pl.brilevio.api.data.context.types.TopQponsContext;
import pl.brilevio.api.data.context.types.UnpackedFolderContext;
import pl.brilevio.api.exception.MissingDataException;

@JsonObject
public class ContextItem {

	/**
	 * Type codes read from JSON; 0 and values above 6 are not among them.
	 */
	protected static final int TYPE_GENERAL = 1;
	protected static final int TYPE_FAVORITES_BRANDS = 2;
	protected static final int TYPE_UNPACKED_FOLDER = 3;
	protected static final int TYPE_TOP_BRANDS = 4;
	protected static final int TYPE_TOP_LEAFLETS = 5;
	protected static final int TYPE_TOP_QPONS = 6;


	@SerializedName("afterRow")
	@JsonField(name = "afterRow")
	protected int afterRow;
	@SerializedName("type")
	@JsonField(name = "type")
	protected
	@ContextType
	int type;
	@SerializedName("properties")
	@JsonField(name = "properties")
	protected ContextProperties properties;

	/**
	 * All six parts are required; for example, a properties object with everything but deepLink
	 * still throws. The background is turned into a Drawable here, so its own properties must be
	 * present as well.
	 */
	private GeneralContext createGeneralContext() throws MissingDataException {
		if (properties == null) {
			throw new MissingDataException("Missing data in type " + TYPE_GENERAL);
		}
		Image image = properties.getImage();
		Background background = properties.getBackground();
		Text text = properties.getText();
		Text subText = properties.getSubText();
		Button button = properties.getButton();
		String deepLink = properties.getDeepLink();

		if (image == null || background == null || text == null || subText == null || button == null || deepLink == null) {
			throw new MissingDataException("Missing data in type " + TYPE_GENERAL);
		}

		return new GeneralContext(image, background.getDrawable(), text, subText, button, deepLink);
	}

	/**
	 * Only folderId is needed; a missing folderId and a JSON null both leave it null, and either
	 * one throws.
	 */
	private UnpackedFolderContext createUnpackedFolder() throws MissingDataException {
		if (properties == null) {
			throw new MissingDataException("Missing folder ID in type " + TYPE_UNPACKED_FOLDER);
		}

		Long folder_id = properties.getFolderId();

		if (folder_id == null) {
			throw new MissingDataException("Missing folder ID in type " + TYPE_UNPACKED_FOLDER);
		}

		return new UnpackedFolderContext(folder_id);
	}

	public int getAfterRow() {
		return afterRow;
	}

	/**
	 * Builds a new object on every call, so repeated calls repeat the validation and may throw
	 * each time.
	 */
	public BaseContextItem getProperties() throws MissingDataException {
		switch (type) {
			case TYPE_GENERAL:
				return createGeneralContext();
			case TYPE_FAVORITES_BRANDS:
				return new FavoritesBrandsContext();
			case TYPE_UNPACKED_FOLDER:
				return createUnpackedFolder();
			case TYPE_TOP_BRANDS:
				return new TopBrandsContext();
			case TYPE_TOP_LEAFLETS:
				return new TopLeafletsContext();
			case TYPE_TOP_QPONS:
				return new TopQponsContext();
			// Unknown codes, including 0 when the type key is absent, return null instead of
			// throwing, so callers need a null check.
			default:
				return null;
		}
	}

	public void setAfterRow(int afterRow) {
		this.afterRow = afterRow;
	}

	public void setProperties(ContextProperties properties) {
		this.properties = properties;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Source-only marker on the type field, not kept at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	protected @interface ContextType {}
}
