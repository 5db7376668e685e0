/*
 * Stores liked brand IDs and a list of integers as JSON strings in the private ".cfg" preferences
 * file. Writes go through JsonHelper and reads through Gson with a TypeToken, so the stored text
 * must be JSON that Gson can parse into those types.
 */
package pl.brilevio.brilevio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.Set;

import json.JsonHelper;

public class ConfigStorage extends BasePreferences {
   private static ConfigStorage instance;

   private ConfigStorage(SharedPreferences preferences) {
      super(preferences);
   }

   private String getNotificationAfterUse() {
      // The "[]" default makes a never-written key parse to an empty list instead of null.
      return this.getString2("notification_after_use_set", "[]");
   }

   public static ConfigStorage getInstance(Context context) {
      if (instance == null) {
         // Built once from the application context; later context arguments are ignored.
         instance = new ConfigStorage(context.getApplicationContext().getSharedPreferences(".cfg", 0));
      }

      return instance;
   }

   private void setNotificationAfterUse(String json) {
      this.saveString("notification_after_use_set", json);
   }

   public Set getLikedBrands() {
      String json = this.getString2("liked_brands", "[]");
      // The anonymous TypeToken subclass keeps the generic Set<Long> type, so Gson builds Long
      // elements rather than doubles.
      Type type = (new TypeToken<Set<Long>>() {
      }).getType();
      return (Set)(new Gson()).fromJson(json, type);
   }

   public LinkedList getNotificationAfterUseList() {
      Gson gson = new GsonBuilder().create();
      Type type = (new TypeToken<LinkedList<Integer>>() {
      }).getType();
      return (LinkedList)gson.fromJson(this.getNotificationAfterUse(), type);
   }

   public void setLikedBrands(Set likedBrands) {
      this.saveString("liked_brands", (new JsonHelper()).toJson(likedBrands));
   }

   public void setNotificationAfterUseList(LinkedList list) {
      this.setNotificationAfterUse((new JsonHelper()).toJson(list));
   }
}
