/*
 * Holds app settings read from JSON through LoganSquare or Gson annotations, with @Keep so that
 * code shrinking keeps the class. Some getters give defaults on the fly: getDefaults creates an
 * empty Defaults when none was parsed, and getNewSection builds and caches a NewSection from
 * asNewTimePeriod.
 */
package pl.brilevio.api.data.settings;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Keep @JsonObject public class Settings
{
    /**
     * Two days, which is 172800 seconds.
     */
    private static final long TIME_OFFER_IS_NEW_IN_SECONDS = TimeUnit.DAYS.toSeconds(2);

    @JsonField(name = "helpdeskPhoneNumber")
    @SerializedName("helpdeskPhoneNumber")
    protected String helpdeskPhoneNumber;

    @JsonField(name = "categories")
    @SerializedName("categories")
    protected CategoriesSettings categoriesSettings;

    @JsonField(name = "defaults")
    @SerializedName("defaults")
    protected Defaults defaults;

    @JsonField(name = "expiringQponsTime")
    @SerializedName("expiringQponsTime")
    protected long expiringQponsTimeInSeconds;

    @JsonField(name = "asNewTimePeriod")
    @SerializedName("asNewTimePeriod")
    long asNewTimePeriod = TIME_OFFER_IS_NEW_IN_SECONDS;

    @JsonField(name = "entryCountToOpenWhyHaventBought")
    @SerializedName("entryCountToOpenWhyHaventBought")
    Integer entryCountToOpenWhyDontBuy;

    @JsonField(name = "whyHaventBoughtReasons")
    @SerializedName("whyHaventBoughtReasons")
    List<String> whyDontBuyReasons;

    /**
     * Not mapped from JSON; getNewSection builds it from asNewTimePeriod.
     */
    private NewSection newSection;

    public Settings()
    {
    }

    public String getHelpdeskPhoneNumber()
    {
        return helpdeskPhoneNumber;
    }

    public CategoriesSettings getCategoriesSettings()
    {
        return categoriesSettings;
    }

    public Defaults getDefaults() {
        // Created once on demand and then kept, so later calls return the same object; an empty
        // Defaults built here gives the built-in brand ids from getTopBrands.
        if(defaults == null)
            defaults = new Defaults();
        return defaults;
    }

    public long getExpiringQponsTimeInSeconds() {
        return expiringQponsTimeInSeconds;
    }

    public Integer getEntryCountToOpenWhyDontBuy() {
        return entryCountToOpenWhyDontBuy;
    }

    public List<String> getWhyDontBuyReasons() {
        return whyDontBuyReasons;
    }

    public void setDefaults(Defaults defaults) {
        this.defaults = defaults;
    }

    public void setExpiringQponsTimeInSeconds(long expiringQponsTimeInSeconds) {
        this.expiringQponsTimeInSeconds = expiringQponsTimeInSeconds;
    }

    public NewSection getNewSection() {
        // The period is copied when the NewSection is first built, so later changes to
        // asNewTimePeriod do not reach the cached NewSection.
        if(newSection == null)
            newSection = new NewSection(asNewTimePeriod);
        return newSection;
    }

    public long getAsNewTimePeriod() {
        return asNewTimePeriod;
    }
}
