/*
 * Holds one Qpon item: id, brand, dates, texts, category and city id sets, parent folder links,
 * price, bullet points, the minAge, userCapping and ltMinAgeQponId values, and nested UseType and
 * Uvp values. It has no @JsonField annotations; under NONPRIVATE_FIELDS_AND_ACCESSORS its public
 * fields are bound under their own names.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import pl.brilevio.api.data.api40.uvp.Uvp;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Qpon implements ID {
    public long id;

    public long brandId;

    public String sortName;

    public Uvp uvp;

    public Long startDate;

    public Long endDate;

    public String endDateText;

    /**
     * Defaults to true when the JSON has no endDateVisible key.
     */
    public boolean endDateVisible = true;

    public String title;

    public String description;

    public String cover;

    public HashSet<Long> categories;

    public HashSet<Long> cityIds;

    public ArrayList<Link> parentFolders;

    public String restrictions;

    public Integer price;

    public List<String> bulletPoints;

    public Integer minAge;

    public UseType useType;

    public Integer userCapping;

    public Long ltMinAgeQponId;

    @Override
    public long getId() {
        return id;
    }
}
