/*
 * Holds a decoded push: a numeric id, a type code and a PushProperties object. @Keep stops code
 * shrinking from removing the class whose fields Gson fills by reflection.
 */
package pl.brilevio.gcm.notifications.v2;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import pl.brilevio.gcm.notifications.v2.properties.PushProperties;

@Keep
public class PushDataV2 {

    @SerializedName("type")
    protected int type;

    @SerializedName("id")
    protected int id;

    @SerializedName("properties")
    protected PushProperties properties;

    public PushDataV2(int id, int type, PushProperties properties){
        this.id = id;
        this.type = type;
        this.properties = properties;
    }

    public int getId() {
        return id;
    }

    public PushProperties getProperties() {
        return properties;
    }


    /**
     * These codes are compared with the type field; they run from 0 to 4 with no gaps.
     */
    public static final int TYPE_SIMPLE_PUSH = 0;
    public static final int TYPE_RICH_PICTURE_PUSH = 1;
    public static final int TYPE_RICH_TEXT_PUSH = 2;
    public static final int TYPE_CUSTOM_PUSH = 3;
    public static final int TYPE_SILENT_PUSH = 4;
}
