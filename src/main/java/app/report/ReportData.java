/*
 * Holds one report's fields, which are set once by the constructor and read only through getters,
 * since there are no setters.
 */
package app.report;

public class ReportData {
    private String appId;
    private String category;
    private long cityId;
    private String info;
    private double latitude;
    private String locale;
    private double longitude;
    private String note;
    private String token;
    private String type;

    /**
     * Parameters are positional and seven of them are Strings, so values passed in the wrong slot
     * still compile. The order here differs from the field order above.
     */
    public ReportData(String appId, String locale, String type, String category, double latitude, double longitude, long cityId, String note, String token, String info) {
        this.appId = appId;
        this.locale = locale;
        this.type = type;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityId = cityId;
        this.note = note;
        this.token = token;
        this.info = info;
    }

    public String getInfo() { return info; }
    public long getCityId() { return cityId; }
    public String getAppId() { return appId; }
    public String getNote() { return note; }
    public String getCategory() { return category; }
    public String getToken() { return token; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getType() { return type; }
    public String getLocale() { return locale; }
}
