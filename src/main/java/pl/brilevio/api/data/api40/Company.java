/*
 * A company with an id plus name, home page, logo and background colour strings, each public field
 * bound under its own name.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Company implements ID {

    public String homePage;

    public String logo;

    public String bgColor;

    public long id;

    public String name;

    @Override
    public long getId() {
        return id;
    }
}
