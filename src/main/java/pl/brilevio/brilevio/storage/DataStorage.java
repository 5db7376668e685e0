/*
 * Keeps general app data in the private ".data" preferences file. This covers settings as JSON,
 * the chosen city, advertising data, login attempts, counters, flags and a JSON list of brand
 * notifications. Most values map to one key each, while the city spans four keys and the settings
 * and brand list are serialized with JsonHelper or Gson. It also acts as ConfigCallback, giving
 * the city coordinates, and as AdvertisingIdProvider.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import json.JsonHelper;

import network.ConfigCallback;

import pl.brilevio.api.data.settings.Settings;
import pl.brilevio.brilevio.activity.location.models.City;

import app.util2.StringUtils;

public class DataStorage extends BasePreferences implements ConfigCallback, AdvertisingIdProvider {
   private static DataStorage instance;

   private DataStorage(SharedPreferences preferences) {
      super(preferences);
   }

   public static DataStorage getInstance(Context context) {
      // Created once, using the first caller's context to open the file; later contexts are
      // ignored.
      if (instance == null) {
         instance = new DataStorage(context.getSharedPreferences(".data", 0));
      }

      return instance;
   }

   public Boolean getLimitedAd() {
      // Returns null when the flag was never saved, so callers can tell unknown apart from false.
      return !this.contains("is_limited_ad") ? null : this.getBoolean("is_limited_ad", false);
   }

   public String getCachedLocation() {
      return this.getString2("cached_location", (String)null);
   }

   public long getLastNewspaperShownId() {
      return this.getLong("last_newspaper_shown_id", 0L);
   }

   public int getLastNewspaperShownPage() {
      return this.getInt("last_newspaper_shown_page_v2", 0);
   }

   public int getNumberOfLoginAttempts() {
      return this.getInt("number_of_attempts_login", 0);
   }

   public Settings getSettings() {
      String json = this.getString2("KEY_SETTINGS", (String)null);
      // A missing or blank value, or JSON that parses to null, yields a fresh default Settings, so
      // a normal return is never null.
      if (StringUtils.isNotBlank(json)) {
         Settings settings = (Settings)(new JsonHelper()).fromJson(json, Settings.class);
         if (settings != null) {
            return settings;
         }
      }

      return new Settings();
   }

   public int getUnreadNotifications() {
      return this.getInt("unread_notifications", 0);
   }

   public int getVersionCode() {
      return this.getInt("version_code", 0);
   }

   public void clearNotificationForBrands() {
      // After removal, getNotificationForBrands falls back to "[]" and returns an empty list.
      this.remove2("notificationForBrandsWithString");
   }

   public void setAdvertisingId(String advertisingId) {
      this.saveString("advertising_id", advertisingId);
   }

   public void setBatteryLevelBeaconScan(int batteryLevel) {
      this.saveInt("battery_level_beacon_scan", batteryLevel);
   }

   public void setCity(City city) {
      // The four keys are written by separate apply() calls, and getCachedCity reads them back
      // together.
      this.saveLong("city_id", city.getId());
      this.saveString("cached_city", city.getName());
      this.saveDouble("city_latitude", city.getLatitude());
      this.saveDouble("city_longitude", city.getLongitude());
   }

   public void resetVersionCode() {
      // Writes 1, which differs from the 0 that getVersionCode returns when nothing is stored.
      this.saveInt("version_code", 1);
   }

   public void setLimitedAd(boolean limitedAd) {
      this.saveBoolean("is_limited_ad", limitedAd);
   }

   public void setLastNewspaperShown(int page, long newspaperId) {
      // Page and ID form a pair but live under separate keys.
      this.saveInt("last_newspaper_shown_page_v2", page);
      this.saveLong("last_newspaper_shown_id", newspaperId);
   }

   public void setHasNewMessages(boolean hasNewMessages) {
      this.saveBoolean("KEY_NEW_MESSAGES", hasNewMessages);
   }

   public void setNumberOfLoginAttempts(int attempts) {
      this.saveInt("number_of_attempts_login", attempts);
   }

   public void setSettings(Settings settings) {
      this.saveString("KEY_SETTINGS", (new JsonHelper()).toJson(settings));
   }

   public void setUnreadNotifications(int count) {
      this.saveInt("unread_notifications", count);
   }

   public void setWonPrizeRecently(boolean wonPrize) {
      this.saveBoolean("KEY_WAS_WIN_PRIZE_RECENTLY", wonPrize);
   }

   public boolean wasPrizeWonRecently() {
      return this.getBoolean("KEY_WAS_WIN_PRIZE_RECENTLY", false);
   }

   @Override
   public String getAdvertisingId() {
      return this.getString2("advertising_id", (String)null);
   }

   @Override
   public double getLatitude() {
      // The coordinates were saved through saveDouble, so they are read back through getDouble's
      // bit conversion, giving 0.0 when no city was set.
      return this.getDouble("city_latitude", 0.0D);
   }

   @Override
   public double getLongitude() {
      return this.getDouble("city_longitude", 0.0D);
   }

   // Appends the brand to the stored JSON array by editing its text directly.
   public void saveNotificationForBrand(NotificationBrand brand) {
      Gson gson = (new GsonBuilder()).create();
      String stored = this.getString2("notificationForBrandsWithString", "[]");
      StringBuilder builder = new StringBuilder(stored.length() + 64);
      builder.append(stored);
      // Example: stored "[]" becomes "[" here, and since its length of 2 adds no comma, the result
      // is "[{...}]". Stored "[{A}]" becomes "[{A}", gets a comma, and ends as "[{A},{B}]". This
      // assumes the stored text ends with "]". Entries are not checked for duplicates.
      builder.delete(builder.length() - 1, builder.length());
      if (stored.length() > 2) {
         builder.append(",");
      }

      stored = gson.toJson(brand);
      builder.append(stored).append("]");
      this.saveString("notificationForBrandsWithString", builder.toString());
   }

   public boolean hasNewMessages() {
      return this.getBoolean("KEY_NEW_MESSAGES", false);
   }

   public void clearCachedCity() {
      // Removes only the name key; the ID and coordinates stay stored and still come back from
      // getCachedCity, getLatitude and getLongitude.
      this.remove2("cached_city");
   }

   public int getBatteryLevelBeaconScan() {
      return this.getInt("battery_level_beacon_scan", 0);
   }

   public List getNotificationForBrands() {
      Gson gson = (new GsonBuilder()).create();
      String stored = this.getString2("notificationForBrandsWithString", "[]");
      // The TypeToken fixes the element type so that each entry is built as a NotificationBrand.
      return (List)gson.fromJson(stored, (new TypeToken<ArrayList<NotificationBrand>>() {
      }).getType());
   }

   public City getCachedCity() {
      // Always builds a City; with nothing stored it has ID 0, a null name and 0.0 coordinates.
      long cityId = this.getLong("city_id", 0L);
      String cityName = this.getString2("cached_city", (String)null);
      double latitude = this.getLatitude();
      double longitude = this.getLongitude();
      return new City(cityId, cityName, latitude, longitude);
   }
}
